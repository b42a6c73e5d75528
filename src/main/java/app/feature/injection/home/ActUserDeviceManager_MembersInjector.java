/*
 * Assigns a DeviceContract from the provider to the presenter field of an ActUserDeviceManager.
 */
package app.feature.injection.home;

import app.generaluser.contract.mine.DeviceContract;

import com.yf.module_app_generaluser.ui.activity.home.ActUserDeviceManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserDeviceManager_MembersInjector implements MembersInjector<ActUserDeviceManager> {
    public ActUserDeviceManager_MembersInjector() {
    }

    private Provider<DeviceContract> presenterProvider;

    public ActUserDeviceManager_MembersInjector(Provider<DeviceContract> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActUserDeviceManager instance) {
        // Resolves the provider once per call and passes the result to the static setter below,
        // which performs the actual write.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Overwrites the field unconditionally, replacing any presenter already set.
     */
    public static void injectPresenter(ActUserDeviceManager instance, DeviceContract presenter) {
        instance.presenter = presenter;
    }
}
