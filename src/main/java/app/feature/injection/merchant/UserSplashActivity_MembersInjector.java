package app.feature.injection.merchant;

import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;
import com.yf.module_basetool.http.request.HttpApiUrl;

import dagger.MembersInjector;

/**
 * Stores the injected HttpApiUrl in the activity's public httpApiUrl field.
 */
public final class UserSplashActivity_MembersInjector implements MembersInjector<UserSplashActivity> {
    public UserSplashActivity_MembersInjector() {
    }

    public static void injectApiUrl(UserSplashActivity instance, HttpApiUrl pHttpApiUrl) {
        instance.httpApiUrl = pHttpApiUrl;
    }
}
