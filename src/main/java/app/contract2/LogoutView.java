/*
 * View contract paired with LogoutPresenterImpl, giving it the hosting Activity through getContext
 * and receiving request results through setRequestReturn.
 */
package app.contract2;

import android.app.Activity;

import app.merchant.presenter.LogoutPresenterImpl;

import com.yf.module_basetool.base.BaseView;

/**

* @desc 简介 注销View
*/

public interface LogoutView<T> extends BaseView<LogoutPresenterImpl, T> {
    Activity getContext();

    /**
     * 获取网络请求结果
     *
     * @param result 网络请求结果
     */
    @Override
    void setRequestReturn(T result);
}
