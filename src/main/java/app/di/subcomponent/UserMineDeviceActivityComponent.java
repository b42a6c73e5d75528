package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice;

/**
 * Injects ActUserMineDevice; AppComponentImpl implements it and its Builder.
 */
public interface UserMineDeviceActivityComponent extends AndroidInjector<ActUserMineDevice> {

    abstract class Builder extends AndroidInjector.Builder<ActUserMineDevice> {
    }
}
