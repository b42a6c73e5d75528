/*
 * Fills the OrderHistoryPresenter binding: each get() creates an OrderHistoryPresenterImpl, then
 * assigns it the HttpApi and Context the providers return at that moment, so no two calls share a
 * presenter.
 */
package app.generaluser.presenter.home;

import android.content.Context;

import app.contract2.OrderHistoryPresenter;
import app.merchant.presenter.OrderHistoryPresenterImpl;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds OrderHistoryPresenterImpl for ActUserQuotaQuery: a new presenter on every get(), its view null until takeView.
 */
public final class QuotaQueryPresenterFactory implements Factory<OrderHistoryPresenter> {

    /**
     * Read only inside get(); holding providers defers the lookups until a presenter is needed.
     */
    public final Provider<HttpApi> httpApiProvider;
    public final Provider<Context> contextProvider;

    public QuotaQueryPresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public OrderHistoryPresenterImpl get() {
        OrderHistoryPresenterImpl instance = new OrderHistoryPresenterImpl();
        instance.httpApi = httpApiProvider.get();
        instance.context = contextProvider.get();
        return instance;
    }

    /**
     * Equivalent to the constructor with the same arguments.
     */
    public static QuotaQueryPresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new QuotaQueryPresenterFactory(httpApiProvider, contextProvider);
    }
}
