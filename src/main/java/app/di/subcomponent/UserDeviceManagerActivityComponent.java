package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserDeviceManager;

/**
 * Injects ActUserDeviceManager; AppComponentImpl implements it and its Builder.
 */
public interface UserDeviceManagerActivityComponent extends AndroidInjector<ActUserDeviceManager> {

    abstract class Builder extends AndroidInjector.Builder<ActUserDeviceManager> {
    }
}
