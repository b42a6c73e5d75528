package com.yf.module_basetool.http.request;

import android.content.Context;

import com.yf.module_basetool.http.progress.DialogLoading;
import com.yf.module_basetool.utils.ToastTool;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import util.log.Logger;

import java.io.IOException;

/**
 * The observer of a request: subclasses handle the reply in onNext. A failed request closes the
 * loading dialog and tells the person; subclasses that override onError call super.onError for that.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private final Context mContext;

    public BaseObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        Logger.log("request error: " + e);
        if (mContext != null) {
            DialogLoading.getInstance(mContext).dismiss(mContext);
        }
        ToastTool.showToastShort(e instanceof IOException ? "网络异常，请检查网络后重试" : "请求失败，请稍后重试");
    }

    @Override
    public void onComplete() {
    }
}
