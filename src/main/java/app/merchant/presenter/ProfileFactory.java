package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces the merchant payment presenter (PayPresenter) and fills its fields through BankMembersInjector, not through a Profile
 * injector.
 */
public final class ProfileFactory implements Factory<app.contract.MerchantPresenter> {

    public final Provider<HttpApi> httpApiProvider;
    public final Provider<Context> contextProvider;

    public ProfileFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public PayPresenter get() {
        // Each call builds a new presenter and nothing is cached. Its view stays null until
        // takeView.
        PayPresenter instance = new PayPresenter();
        BankMembersInjector.injectHttpApi(instance, httpApiProvider.get());
        BankMembersInjector.injectContext(instance, contextProvider.get());
        return instance;

    }

    public static ProfileFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new ProfileFactory(httpApiProvider, contextProvider);
    }
}
