package app.common.di;

import dagger.android.AndroidInjector;

import com.yf.user_app_common.ui.activity.ActCommonAuthNext;

/**
 * Injects ActCommonAuthNext; AppComponentImpl implements it and its Builder.
 */
public interface AuthNextSubcomponent extends AndroidInjector<ActCommonAuthNext> {

    abstract class Builder extends AndroidInjector.Builder<ActCommonAuthNext> {
    }
}
