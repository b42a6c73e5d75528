/*
 * Serves the PaymentPresenter binding with a PaymentPresenterImpl built fresh on each get(). Its
 * httpApi and context are assigned from the providers after construction, and the factory keeps no
 * presenter.
 */
package app.generaluser.presenter.home;

import android.content.Context;

import app.contract2.PaymentPresenter;
import app.merchant.presenter.PaymentPresenterImpl;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PaymentPresenterImpl for ActUserMainVipUpdate: a new presenter on every get(), its view null until takeView.
 */
public final class VipUpdatePresenterFactory implements Factory<PaymentPresenter> {

    /**
     * Each get() calls both providers once, so the HttpApi and Context a presenter receives are
     * whatever the providers return then.
     */
    public final Provider<HttpApi> httpApiProvider;
    public final Provider<Context> contextProvider;

    public VipUpdatePresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public PaymentPresenterImpl get() {
        PaymentPresenterImpl instance = new PaymentPresenterImpl();
        instance.httpApi = httpApiProvider.get();
        instance.context = contextProvider.get();
        return instance;
    }

    public static VipUpdatePresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new VipUpdatePresenterFactory(httpApiProvider, contextProvider);
    }
}
