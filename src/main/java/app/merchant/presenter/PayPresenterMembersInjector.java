/*
 * Sets PayPresenter's HttpApi and Context fields: injectMembers reads one value from each provider
 * per call and hands it to the static setters, which assign the fields directly.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Static field setters for PayPresenter, also used by PayPresenterFactory. The fields must stay
 * non-final.
 */
public final class PayPresenterMembersInjector implements MembersInjector<PayPresenter> {
    public Provider<HttpApi> httpApiProvider;
    public Provider<Context> contextProvider;

    public PayPresenterMembersInjector(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(PayPresenter instance) {
        // Each call queries both providers again, so injecting a second time replaces the fields
        // with the current provider values.
        injectHttpApi(instance, httpApiProvider.get());
        injectContext(instance, contextProvider.get());
    }


    /**
     * No null check; the field takes whatever value is passed.
     */
    public static void injectHttpApi(PayPresenter instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
    }

    public static void injectContext(PayPresenter instance, Context context) {
        instance.context = context;
    }
}
