/*
 * Holds a provider for each of VipPresenter's two injected fields. On injectMembers it gets one
 * value from each and writes it straight into the instance's public field, httpApi before context.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills VipPresenter's injected fields; VipPresenterFactory calls the same static setters.
 */
public final class VipPresenterMembersInjector implements MembersInjector<VipPresenter> {
    private final Provider<HttpApi> httpApiProvider;
    private final Provider<Context> contextProvider;

    public VipPresenterMembersInjector(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(VipPresenter instance) {
        injectHttpApi(instance, httpApiProvider.get());
        injectContext(instance, contextProvider.get());
    }

    /**
     * A plain assignment with no null check, so a null value is stored as it is.
     */
    public static void injectHttpApi(VipPresenter instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
    }

    public static void injectContext(VipPresenter instance, Context context) {
        instance.context = context;
    }
}
