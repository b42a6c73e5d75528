/*
 * Builds a MerchantPresenter on request: get() calls its no-argument constructor, then hands one
 * value from each of the three providers to the static setters of
 * MerchantPresenterMembersInjector. Those setters hold the field writes for both this factory and
 * that injector. Each get() call returns a new instance and asks every provider again.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.HttpApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces MerchantPresenter with all three fields set through MerchantPresenterMembersInjector.
 */
public final class MerchantPresenterFactory implements Factory<app.contract2.FilePresenter> {

    /**
     * The providers are only stored here and are read inside get(), so their values are resolved
     * separately for each presenter built.
     */
    public final Provider<HttpApi> httpApiProvider;
    public final Provider<HttpApi2> httpApi2Provider;
    public final Provider<Context> contextProvider;

    public MerchantPresenterFactory(Provider<HttpApi> httpApiProvider, Provider<HttpApi2> httpApi2Provider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.httpApi2Provider = httpApi2Provider;
        this.contextProvider = contextProvider;
    }

    @Override
    public MerchantPresenter get() {
        MerchantPresenter instance = new MerchantPresenter();
        // Fields are filled after construction, so the presenter's constructor cannot rely on
        // httpApi, httpApi2 or context being set.
        MerchantPresenterMembersInjector.injectHttpApi(instance, httpApiProvider.get());
        MerchantPresenterMembersInjector.injectHttpApi2(instance, httpApi2Provider.get());
        MerchantPresenterMembersInjector.injectContext(instance, contextProvider.get());
        return instance;

    }

    /**
     * Static creator that does the same as calling the constructor.
     */
    public static MerchantPresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<HttpApi2> httpApi2Provider, Provider<Context> contextProvider) {
        return new MerchantPresenterFactory(httpApiProvider, httpApi2Provider, contextProvider);
    }
}
