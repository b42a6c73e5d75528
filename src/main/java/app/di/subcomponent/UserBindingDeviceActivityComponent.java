package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserBindingDevice;

/**
 * Injects ActUserBindingDevice; AppComponentImpl implements it and its Builder.
 */
public interface UserBindingDeviceActivityComponent extends AndroidInjector<ActUserBindingDevice> {

    abstract class Builder extends AndroidInjector.Builder<ActUserBindingDevice> {
    }
}
