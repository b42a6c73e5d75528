/*
 * Injects a FragUserMainHome with an HttpApiUrl and the DevicePresenter that
 * HomeDevicePresenterFactory can supply, setting apiUrl before presenter.
 */
package app.generaluser.ui.fragment.home;

import app.contract2.DevicePresenter;
import com.yf.module_app_generaluser.ui.fragment.home.FragUserMainHome;
import com.yf.module_basetool.http.request.HttpApiUrl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the injected URLs and home presenter in the page's public fields.
 */
public final class FragUserMainHome_MembersInjector implements MembersInjector<FragUserMainHome> {
    private final Provider<HttpApiUrl> apiUrlProvider;
    private final Provider<DevicePresenter> presenterProvider;

    public FragUserMainHome_MembersInjector(Provider<HttpApiUrl> apiUrlProvider, Provider<DevicePresenter> presenterProvider) {
        this.apiUrlProvider = apiUrlProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FragUserMainHome instance) {
        // Order matters only if a provider fails: apiUrl is already set when the presenter
        // provider is called, never the other way round.
        injectApiUrl(instance, apiUrlProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectApiUrl(FragUserMainHome instance, HttpApiUrl apiUrl) {
        instance.apiUrl = apiUrl;
    }

    /**
     * Overwrites presenter without touching apiUrl, so either static helper may be used alone.
     */
    public static void injectPresenter(FragUserMainHome instance, DevicePresenter presenter) {
        instance.presenter = presenter;
    }
}
