package app.contract.device;

import android.app.Activity;

import app.feature.user.mine.DevicePresenter;

import com.yf.module_basetool.base.BaseView;

/**
 * A device screen: lists and the terminal arrive in setRequestReturn, a removal's reply in
 * setRequestReturnTwo, a failed request in setErrorRequest.
 */
public interface DeviceManagerView<T> extends BaseView<DevicePresenter, T> {

    Activity getContext();

    void setRequestReturnTwo(T result);

    void setErrorRequest(Throwable e);
}
