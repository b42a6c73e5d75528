/*
 * Serves the OrderPresenter binding: each get() constructs an OrderPresenterImpl and copies one
 * HttpApi and one Context into it from the providers. The factory caches nothing, so each call
 * yields a new presenter.
 */
package app.generaluser.presenter.home;

import android.content.Context;

import app.contract2.OrderPresenter;
import app.merchant.presenter.OrderPresenterImpl;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds OrderPresenterImpl for ActUserMainVipBuy: a new presenter on every get(), its view null until takeView.
 */
public final class VipBuyPresenterFactory implements Factory<OrderPresenter> {

    /**
     * Both providers are queried once per get().
     */
    public final Provider<HttpApi> httpApiProvider;
    public final Provider<Context> contextProvider;

    public VipBuyPresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public OrderPresenterImpl get() {
        // The no-argument constructor runs first; httpApi and context stay null until the next two
        // lines.
        OrderPresenterImpl instance = new OrderPresenterImpl();
        instance.httpApi = httpApiProvider.get();
        instance.context = contextProvider.get();
        return instance;
    }

    public static VipBuyPresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new VipBuyPresenterFactory(httpApiProvider, contextProvider);
    }
}
