/*
 * Each get() builds a fresh presenter and asks both providers again, so the factory itself keeps
 * no presenter between calls; create() and the constructor only store the two providers.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces the merchant payment presenter (PayPresenter) and fills its fields through
 * PayPresenterMembersInjector.
 */
public final class PayPresenterFactory implements Factory<app.contract.MerchantPresenter> {

    public final Provider<HttpApi> httpApiProvider;
    public final Provider<Context> contextProvider;

    public PayPresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public PayPresenter get() {
        PayPresenter instance = new PayPresenter();
        // The fields are set only after the no-argument constructor returns, so that constructor
        // cannot use httpApi or context yet.
        PayPresenterMembersInjector.injectHttpApi(instance, httpApiProvider.get());
        PayPresenterMembersInjector.injectContext(instance, contextProvider.get());
        return instance;

    }

    /**
     * Gives the same result as calling the constructor with these two providers.
     */
    public static PayPresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new PayPresenterFactory(httpApiProvider, contextProvider);
    }
}
