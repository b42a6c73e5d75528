package com.yf.module_basetool.data.source;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Schedulers for the repository-backed presenters (LogonPresenter and the others AppComponentImpl
 * builds with a UserRepository); one instance for the app.
 */
public class SchedulerProvider {

    /**
     * Where requests run.
     */
    public Scheduler io() {
        return Schedulers.io();
    }

    /**
     * Where their replies are handled.
     */
    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
