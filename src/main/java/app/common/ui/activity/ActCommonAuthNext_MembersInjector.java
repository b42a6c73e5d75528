/*
 * Fills ActCommonAuthNext's presenter and apiUrl fields: injectMembers takes one value from each
 * provider and hands it to the matching static inject method, presenter first. The static methods
 * also let other code set one field alone, so both fields must be public and assignable.
 */
package app.common.ui.activity;

import app.common.contract.AuthPresenter;

import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.user_app_common.ui.activity.ActCommonAuthNext;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ActCommonAuthNext's injected fields, as the application component calls it.
 */
public final class ActCommonAuthNext_MembersInjector implements MembersInjector<ActCommonAuthNext> {

    private final Provider<AuthPresenter> presenterProvider;
    private final Provider<HttpApiUrl> apiUrlProvider;

    public ActCommonAuthNext_MembersInjector(Provider<AuthPresenter> presenterProvider, Provider<HttpApiUrl> apiUrlProvider) {
        this.presenterProvider = presenterProvider;
        this.apiUrlProvider = apiUrlProvider;
    }

    @Override
    public void injectMembers(ActCommonAuthNext instance) {
        // Each call reads the provider anew, so the value it gets depends on the provider's scope.
        injectPresenter(instance, presenterProvider.get());
        injectApiUrl(instance, apiUrlProvider.get());
    }

    public static void injectPresenter(ActCommonAuthNext instance, AuthPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectApiUrl(ActCommonAuthNext instance, HttpApiUrl apiUrl) {
        instance.apiUrl = apiUrl;
    }
}
