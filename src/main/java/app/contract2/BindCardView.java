package app.contract2;

import android.app.Activity;

import app.merchant.presenter.BindCardPresenterImpl;

import com.yf.module_basetool.base.BaseView;

/**

* @desc 简介 银行卡View
*/

public interface BindCardView<T> extends BaseView<BindCardPresenterImpl, T> {
    /**
     * Returns an Activity rather than a Context, so callers can use Activity-only APIs.
     */
    Activity getContext();

    /**
     * 获取网络请求结果
     *
     * @param result 网络请求结果
     */
    @Override
    void setRequestReturn(T result);

    /**
     * 获取网络请求结果
     *
     * @param result 网络请求结果
     */
    void setRequestReturnAlert(T result);

}
