/*
 * Turns two providers into a fresh BindCardPresenterImpl on each get(), copying one HttpApi and
 * one Context into the presenter's public fields. Nothing is cached, so every call yields its own
 * presenter, and whether those presenters share an HttpApi or Context depends on the providers
 * alone.
 */
package app.generaluser.presenter.home;

import android.content.Context;

import app.contract2.BindCardPresenter;
import app.merchant.presenter.BindCardPresenterImpl;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds BindCardPresenterImpl for ActUserBindingDevice: a new presenter on every get(), its view null until takeView.
 */
public final class BindingDevicePresenterFactory implements Factory<BindCardPresenter> {

    /**
     * Both providers are read inside get(), not here, so each presenter takes whatever they return
     * at that moment.
     */
    public final Provider<HttpApi> httpApiProvider;
    public final Provider<Context> contextProvider;

    public BindingDevicePresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public BindCardPresenterImpl get() {
        BindCardPresenterImpl instance = new BindCardPresenterImpl();
        instance.httpApi = httpApiProvider.get();
        instance.context = contextProvider.get();
        return instance;
    }

    public static BindingDevicePresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new BindingDevicePresenterFactory(httpApiProvider, contextProvider);
    }
}
