/*
 * Copies one DeviceContract from the provider into an ActUserMineDeviceMess's action field
 * whenever injectMembers runs.
 */
package app.generaluser.ui.activity.mine;

import app.generaluser.contract.mine.DeviceContract;
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDeviceMess;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the injected device contract in the screen's action property.
 */
public final class ActUserMineDeviceMess_MembersInjector implements MembersInjector<ActUserMineDeviceMess> {
    private final Provider<DeviceContract> actionProvider;

    public ActUserMineDeviceMess_MembersInjector(Provider<DeviceContract> actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public void injectMembers(ActUserMineDeviceMess instance) {
        injectAction(instance, actionProvider.get());
    }

    /**
     * Static so the field can be set with a value already in hand, without going through the
     * provider; it overwrites whatever action held before.
     */
    public static void injectAction(ActUserMineDeviceMess instance, DeviceContract action) {
        instance.action = action;
    }
}
