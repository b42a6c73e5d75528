package app.generaluser.contract.mine;

/**
 * The device contract under the name the dependency graph provides it.
 */
public interface DeviceContract extends app.contract.device.DeviceContract {
}
