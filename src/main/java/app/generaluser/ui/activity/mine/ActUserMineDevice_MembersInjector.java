/*
 * Fills an ActUserMineDevice's action field with a DeviceContract taken from the provider, in the
 * same shape as the injector for ActUserMineDeviceMess.
 */
package app.generaluser.ui.activity.mine;

import app.generaluser.contract.mine.DeviceContract;
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the injected device contract in the screen's action property.
 */
public final class ActUserMineDevice_MembersInjector implements MembersInjector<ActUserMineDevice> {
    private final Provider<DeviceContract> actionProvider;

    public ActUserMineDevice_MembersInjector(Provider<DeviceContract> actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public void injectMembers(ActUserMineDevice instance) {
        // One provider call per injection; a repeat call overwrites action with the provider's
        // next result.
        injectAction(instance, actionProvider.get());
    }

    public static void injectAction(ActUserMineDevice instance, DeviceContract action) {
        instance.action = action;
    }
}
