package com.yf.module_basetool.data.source;

/**
 * Schedulers for the repository-backed presenters (LogonPresenter and the others AppComponentImpl
 * builds with a UserRepository); one instance for the app.
 */
public class SchedulerProvider {
}
