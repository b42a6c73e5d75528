package app.common.di;

import dagger.android.AndroidInjector;

import com.yf.user_app_common.ui.activity.ActCommonAuthProgress;

/**
 * Injects ActCommonAuthProgress; AppComponentImpl implements it and its Builder.
 */
public interface AuthProgressSubcomponent extends AndroidInjector<ActCommonAuthProgress> {

    abstract class Builder extends AndroidInjector.Builder<ActCommonAuthProgress> {
    }
}
