/*
 * View contract for DevicePresenterImpl; getContext returns a FragmentActivity rather than a plain
 * Activity, and a UserDeviceActBean arrives through showDevice beside the generic result callback.
 */
package app.contract2;

import android.support.v4.app.FragmentActivity;

import app.merchant.presenter.DevicePresenterImpl;

import com.yf.module_basetool.base.BaseView;
import com.yf.module_bean.generaluser.mine.UserDeviceActBean;

/**

* @desc 简介 设备View
*/

public interface DeviceView<T> extends BaseView<DevicePresenterImpl, T> {
    FragmentActivity getContext();

    /**
     * 获取网络请求结果
     *
     * @param result 网络请求结果
     */
    @Override
    void setRequestReturn(T result);

    /**
     * 显示设备
     *
     * @param resultBean
     */
    void showDevice(UserDeviceActBean resultBean);
}
