/*
 * Gives a FragUserQualification its HttpApiUrl and FilePresenter, each read from its provider on
 * every injectMembers call, apiUrl first and presenter second. The static helpers set either field
 * on its own.
 */
package app.generaluser.ui.fragment.home;

import app.contract2.FilePresenter;

import com.yf.module_app_generaluser.ui.fragment.home.FragUserQualification;
import com.yf.module_basetool.http.request.HttpApiUrl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the page addresses and the injected FilePresenter in the fragment's fields.
 */
public final class FragUserQualification_MembersInjector implements MembersInjector<FragUserQualification> {
    public final Provider<HttpApiUrl> apiUrlProvider;
    public final Provider<FilePresenter> presenterProvider;

    public FragUserQualification_MembersInjector(Provider<HttpApiUrl> apiUrlProvider, Provider<FilePresenter> presenterProvider) {
        this.apiUrlProvider = apiUrlProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FragUserQualification instance) {
        // Both providers are called on each injection, so repeated injection replaces both fields,
        // not just one.
        injectApiUrl(instance, apiUrlProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * The stored value is exactly what the caller passes, null included.
     */
    public static void injectApiUrl(FragUserQualification instance, HttpApiUrl apiUrl) {
        instance.apiUrl = apiUrl;
    }

    public static void injectPresenter(FragUserQualification instance, FilePresenter presenter) {
        instance.presenter = presenter;
    }
}
