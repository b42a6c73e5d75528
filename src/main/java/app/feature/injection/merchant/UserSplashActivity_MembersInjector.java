/*
 * Sets the httpApiUrl field of a UserSplashActivity to the HttpApiUrl from the provider.
 */
package app.feature.injection.merchant;

import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.module_basetool.http.request.HttpApiUrl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSplashActivity_MembersInjector implements MembersInjector<UserSplashActivity> {
    public UserSplashActivity_MembersInjector() {
    }

    /**
     * Named httpApiUrlProvider while the setter is injectApiUrl; both refer to the same httpApiUrl
     * field.
     */
    private Provider<HttpApiUrl> httpApiUrlProvider;

    public UserSplashActivity_MembersInjector(Provider<HttpApiUrl> httpApiUrlProvider) {
        this.httpApiUrlProvider = httpApiUrlProvider;
    }

    @Override
    public void injectMembers(UserSplashActivity instance) {
        // One provider lookup per injection, passed to the static setter.
        injectApiUrl(instance, httpApiUrlProvider.get());
    }

    public static void injectApiUrl(UserSplashActivity instance, HttpApiUrl httpApiUrl) {
        instance.httpApiUrl = httpApiUrl;
    }
}
