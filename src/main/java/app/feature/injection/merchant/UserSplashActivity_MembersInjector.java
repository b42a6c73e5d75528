package app.feature.injection.merchant;

import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.module_basetool.http.request.HttpApiUrl;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the injected HttpApiUrl in the activity's public httpApiUrl field.
 */
public final class UserSplashActivity_MembersInjector implements MembersInjector<UserSplashActivity> {
    public UserSplashActivity_MembersInjector() {
    }

    private Provider<HttpApiUrl> pHttpApiUrlProvider;

    public UserSplashActivity_MembersInjector(Provider<HttpApiUrl> pHttpApiUrlProvider) {
        this.pHttpApiUrlProvider = pHttpApiUrlProvider;
    }

    @Override
    public void injectMembers(UserSplashActivity instance) {
        injectApiUrl(instance, pHttpApiUrlProvider.get());
    }

    public static void injectApiUrl(UserSplashActivity instance, HttpApiUrl pHttpApiUrl) {
        instance.httpApiUrl = pHttpApiUrl;
    }
}
