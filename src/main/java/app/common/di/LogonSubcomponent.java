package app.common.di;

import dagger.android.AndroidInjector;

import com.yf.user_app_common.ui.activity.ActCommonLogon;

/**
 * Injects ActCommonLogon; AppComponentImpl implements it and its Builder.
 */
public interface LogonSubcomponent extends AndroidInjector<ActCommonLogon> {

    abstract class Builder extends AndroidInjector.Builder<ActCommonLogon> {
    }
}
