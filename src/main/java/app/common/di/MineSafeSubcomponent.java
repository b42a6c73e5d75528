package app.common.di;

import dagger.android.AndroidInjector;

import com.yf.user_app_common.ui.activity.ActCommonMineSafe;

/**
 * Injects ActCommonMineSafe; AppComponentImpl implements it and its Builder.
 */
public interface MineSafeSubcomponent extends AndroidInjector<ActCommonMineSafe> {

    abstract class Builder extends AndroidInjector.Builder<ActCommonMineSafe> {
    }
}
