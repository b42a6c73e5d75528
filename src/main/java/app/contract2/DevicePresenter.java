package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

/**

* @desc 简介 设备Presenter
*/

public interface DevicePresenter extends BasePresenter<DeviceView> {

    /**
     * 获取激活设备
     */
    void showActDevice();

    /**
     * 移除设备
     */
    void removeDevice();

    /**
     * Takes no arguments, unlike the variadic methods of the other presenters here.
     */
    void loadDevices();
}
