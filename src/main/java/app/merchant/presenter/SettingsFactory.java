package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.HttpApi2;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces MerchantPresenter with all three fields set through SettingsMembersInjector.
 */
public final class SettingsFactory implements Factory<app.contract2.FilePresenter> {

    public final Provider<HttpApi> httpApiProvider;
    public final Provider<HttpApi2> httpApi2Provider;
    public final Provider<Context> contextProvider;

    public SettingsFactory(Provider<HttpApi> httpApiProvider, Provider<HttpApi2> httpApi2Provider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.httpApi2Provider = httpApi2Provider;
        this.contextProvider = contextProvider;
    }

    @Override
    public MerchantPresenter get() {
        // Each call makes a new presenter and asks every provider once. Whether instances are
        // shared is decided by the providers, not here.
        MerchantPresenter instance = new MerchantPresenter();
        SettingsMembersInjector.injectHttpApi(instance, httpApiProvider.get());
        SettingsMembersInjector.injectHttpApi2(instance, httpApi2Provider.get());
        SettingsMembersInjector.injectContext(instance, contextProvider.get());
        return instance;

    }

    /**
     * Does the same as the constructor, as a static entry point.
     */
    public static SettingsFactory create(Provider<HttpApi> httpApiProvider, Provider<HttpApi2> httpApi2Provider, Provider<Context> contextProvider) {
        return new SettingsFactory(httpApiProvider, httpApi2Provider, contextProvider);
    }
}
