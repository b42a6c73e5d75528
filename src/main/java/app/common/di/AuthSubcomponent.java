package app.common.di;

import dagger.android.AndroidInjector;

import com.yf.user_app_common.ui.activity.ActCommonAuth;

/**
 * Injects ActCommonAuth; AppComponentImpl implements it and its Builder.
 */
public interface AuthSubcomponent extends AndroidInjector<ActCommonAuth> {

    abstract class Builder extends AndroidInjector.Builder<ActCommonAuth> {
    }
}
