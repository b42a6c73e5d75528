/*
 * Serves the NoticePresenter binding with a NoticePresenterImpl created by its no-argument
 * constructor. Each get() returns a new instance, and the two providers are kept in fields that
 * the constructor and create() take.
 */
package app.generaluser.presenter.home;

import android.content.Context;

import app.contract2.NoticePresenter;
import app.merchant.presenter.NoticePresenterImpl;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds NoticePresenterImpl for ActUserMainHome: a new presenter on every get(), its view null until takeView.
 */
public final class NoticePresenterFactory implements Factory<NoticePresenter> {

    public final Provider<HttpApi> httpApiProvider;
    public final Provider<Context> contextProvider;

    public NoticePresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public NoticePresenterImpl get() {
        NoticePresenterImpl instance = new NoticePresenterImpl();
        return instance;
    }

    /**
     * Static form of the constructor, taking the same two providers in the same order.
     */
    public static NoticePresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new NoticePresenterFactory(httpApiProvider, contextProvider);
    }
}
