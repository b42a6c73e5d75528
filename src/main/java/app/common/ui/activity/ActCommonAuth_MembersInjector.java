/*
 * Fills ActCommonAuth's authPresenter and apiUrl fields: injectMembers reads each provider once
 * and passes the value to a static setter, the presenter first. The presenter setter is named
 * injectPresenter, though the field it writes is authPresenter. Both fields are written from
 * another package, so they must be public.
 */
package app.common.ui.activity;

import app.common.contract.AuthPresenter;

import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.user_app_common.ui.activity.ActCommonAuth;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ActCommonAuth's injected fields, as the application component calls it.
 */
public final class ActCommonAuth_MembersInjector implements MembersInjector<ActCommonAuth> {

    private final Provider<AuthPresenter> authPresenterProvider;
    private final Provider<HttpApiUrl> apiUrlProvider;

    public ActCommonAuth_MembersInjector(Provider<AuthPresenter> authPresenterProvider, Provider<HttpApiUrl> apiUrlProvider) {
        this.authPresenterProvider = authPresenterProvider;
        this.apiUrlProvider = apiUrlProvider;
    }

    @Override
    public void injectMembers(ActCommonAuth instance) {
        // Reads a value from each provider at every call; nothing is kept between calls.
        injectPresenter(instance, authPresenterProvider.get());
        injectApiUrl(instance, apiUrlProvider.get());
    }

    public static void injectPresenter(ActCommonAuth instance, AuthPresenter authPresenter) {
        instance.authPresenter = authPresenter;
    }

    public static void injectApiUrl(ActCommonAuth instance, HttpApiUrl apiUrl) {
        instance.apiUrl = apiUrl;
    }
}
