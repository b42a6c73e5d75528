package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDeviceMess;

/**
 * Injects ActUserMineDeviceMess; AppComponentImpl implements it and its Builder.
 */
public interface UserMineDeviceMessActivityComponent extends AndroidInjector<ActUserMineDeviceMess> {

    abstract class Builder extends AndroidInjector.Builder<ActUserMineDeviceMess> {
    }
}
