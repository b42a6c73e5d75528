/*
 * Backs the LogoutPresenter binding with a LogoutPresenterImpl. Each get() constructs one, then
 * pulls an HttpApi and a Context from the providers into it, so the screen gets a presenter of its
 * own.
 */
package app.generaluser.presenter.home;

import android.content.Context;

import app.contract2.LogoutPresenter;
import app.merchant.presenter.LogoutPresenterImpl;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds LogoutPresenterImpl for ActUserMainDiscountCard: a new presenter on every get(), its view null until takeView.
 */
public final class DiscountCardPresenterFactory implements Factory<LogoutPresenter> {

    public final Provider<HttpApi> httpApiProvider;
    public final Provider<Context> contextProvider;

    public DiscountCardPresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public LogoutPresenterImpl get() {
        // Fields are assigned after construction, so the presenter's constructor cannot rely on
        // httpApi or context being set.
        LogoutPresenterImpl instance = new LogoutPresenterImpl();
        instance.httpApi = httpApiProvider.get();
        instance.context = contextProvider.get();
        return instance;
    }

    public static DiscountCardPresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new DiscountCardPresenterFactory(httpApiProvider, contextProvider);
    }
}
