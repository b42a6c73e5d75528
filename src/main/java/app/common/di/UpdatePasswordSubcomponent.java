package app.common.di;

import dagger.android.AndroidInjector;

import com.yf.user_app_common.ui.activity.ActCommonUpdatePassword;

/**
 * Injects ActCommonUpdatePassword; AppComponentImpl implements it and its Builder.
 */
public interface UpdatePasswordSubcomponent extends AndroidInjector<ActCommonUpdatePassword> {

    abstract class Builder extends AndroidInjector.Builder<ActCommonUpdatePassword> {
    }
}
