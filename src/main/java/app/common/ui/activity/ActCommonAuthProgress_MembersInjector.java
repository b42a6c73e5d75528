/*
 * Fills ActCommonAuthProgress's presenter and apiUrl fields from two providers. injectMembers
 * reads each provider once and passes the value to the matching static setter, the presenter
 * before the api url helper. Those setters write the fields directly from another package, so both
 * must be public and not final.
 */
package app.common.ui.activity;

import app.common.contract.AuthPresenter;

import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.user_app_common.ui.activity.ActCommonAuthProgress;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ActCommonAuthProgress's injected fields, as the application component calls it.
 */
public final class ActCommonAuthProgress_MembersInjector implements MembersInjector<ActCommonAuthProgress> {

    private final Provider<AuthPresenter> presenterProvider;
    private final Provider<HttpApiUrl> apiUrlProvider;

    public ActCommonAuthProgress_MembersInjector(Provider<AuthPresenter> presenterProvider, Provider<HttpApiUrl> apiUrlProvider) {
        this.presenterProvider = presenterProvider;
        this.apiUrlProvider = apiUrlProvider;
    }

    @Override
    public void injectMembers(ActCommonAuthProgress instance) {
        injectPresenter(instance, presenterProvider.get());
        injectApiUrl(instance, apiUrlProvider.get());
    }

    /**
     * Static, so a caller can set the presenter alone, without a provider or the other field.
     */
    public static void injectPresenter(ActCommonAuthProgress instance, AuthPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectApiUrl(ActCommonAuthProgress instance, HttpApiUrl apiUrl) {
        instance.apiUrl = apiUrl;
    }
}
