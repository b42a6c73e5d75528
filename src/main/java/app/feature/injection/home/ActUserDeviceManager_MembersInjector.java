package app.feature.injection.home;

import app.feature.user.contract.presenter.DeviceContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserDeviceManager;

import dagger.MembersInjector;

/**
 * Stores the injected DeviceContract in the activity's public presenter field.
 */
public final class ActUserDeviceManager_MembersInjector implements MembersInjector<ActUserDeviceManager> {
    public ActUserDeviceManager_MembersInjector() {
    }

    public static void injectDependency(ActUserDeviceManager instance, DeviceContract presenter) {
        instance.presenter = presenter;
    }
}
