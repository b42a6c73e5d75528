package com.yf.module_basetool.http.request;

import android.app.Activity;
import android.content.Context;

import com.yf.module_basetool.http.progress.DialogLoading;

import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The threads and the progress dialog of a request chain.
 */
public class SchedulersCompat {

    /**
     * The request runs on the io scheduler and its reply arrives on the main thread. Raw on purpose:
     * the chains after it pass their own type arguments to handleResult and applyProgress.
     */
    public static final ObservableTransformer IO_TRANSFORMER = upstream -> upstream
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());

    /**
     * Shows the loading dialog with msg over the activity while the request runs; it closes once the
     * reply has been handled (or failed) or the request is disposed.
     */
    public static <T> ObservableTransformer<T, T> applyProgress(final Context context, final String msg) {
        return upstream -> upstream
                .doOnSubscribe(disposable -> DialogLoading.getInstance(context)
                        .show(context instanceof Activity ? (Activity) context : null, msg))
                .doFinally(() -> DialogLoading.getInstance(context).dismiss(context));
    }
}
