/*
 * Fills ActCommonMineSetting's presenter and apiUrl fields: injectMembers reads each provider
 * once, presenter first, and passes the values to two static setters that write the fields
 * directly. The presenter is a MinePresenter, the same contract that
 * ActCommonMineSafe_MembersInjector fills.
 */
package app.common.ui.activity;

import app.common.contract.MinePresenter;

import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.user_app_common.ui.activity.ActCommonMineSetting;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ActCommonMineSetting's injected fields, as the application component calls it.
 */
public final class ActCommonMineSetting_MembersInjector implements MembersInjector<ActCommonMineSetting> {

    private final Provider<MinePresenter> presenterProvider;
    private final Provider<HttpApiUrl> apiUrlProvider;

    public ActCommonMineSetting_MembersInjector(Provider<MinePresenter> presenterProvider, Provider<HttpApiUrl> apiUrlProvider) {
        this.presenterProvider = presenterProvider;
        this.apiUrlProvider = apiUrlProvider;
    }

    @Override
    public void injectMembers(ActCommonMineSetting instance) {
        injectPresenter(instance, presenterProvider.get());
        injectApiUrl(instance, apiUrlProvider.get());
    }

    public static void injectPresenter(ActCommonMineSetting instance, MinePresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Static like injectPresenter, so either field can be set alone.
     */
    public static void injectApiUrl(ActCommonMineSetting instance, HttpApiUrl apiUrl) {
        instance.apiUrl = apiUrl;
    }
}
