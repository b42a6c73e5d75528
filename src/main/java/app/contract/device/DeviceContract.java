package app.contract.device;

import com.yf.module_basetool.base.BasePresenter;

/**
 * The terminals of the signed-in customer: the device list, the terminal, and removing a device by
 * its serial. app.feature.user.mine.DevicePresenter implements it.
 */
public interface DeviceContract extends BasePresenter<DeviceManagerView> {

    void fetchDeviceInfo(String... strs);

    void fetchTerminals(String... strs);

    void bindDeviceSn(String... strs);
}
