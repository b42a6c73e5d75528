package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

/**

* @desc 简介 设备Presenter
*/

public interface DevicePresenter extends BasePresenter<DeviceView> {

    /**
     * 获取激活设备
     */
    void loadDeviceInfo();

    /**
     * 首页公告
     */
    void loadNoticeList();

    /**
     * 用户信息. Takes no arguments, unlike the variadic methods of the other presenters here.
     */
    void loadUserInfo();
}
