package app.common.di;

import dagger.android.AndroidInjector;

import com.yf.user_app_common.ui.activity.ActCommonRegister;

/**
 * Injects ActCommonRegister; AppComponentImpl implements it and its Builder.
 */
public interface RegisterSubcomponent extends AndroidInjector<ActCommonRegister> {

    abstract class Builder extends AndroidInjector.Builder<ActCommonRegister> {
    }
}
