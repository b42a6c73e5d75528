package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.UserSplashActivity;

/**
 * Injects UserSplashActivity; AppComponentImpl implements it and its Builder.
 */
public interface UserSplashActivityComponent extends AndroidInjector<UserSplashActivity> {

    abstract class Builder extends AndroidInjector.Builder<UserSplashActivity> {
    }
}
