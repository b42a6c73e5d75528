/*
 * View contract for OrderHistoryPresenterImpl; setRequestReturn takes whatever T the implementing
 * view declares, whatever its parameter name suggests.
 */
package app.contract2;

import android.app.Activity;

import app.merchant.presenter.OrderHistoryPresenterImpl;

import com.yf.module_basetool.base.BaseView;

/**

* @desc 简介 订单历史View
*/

public interface OrderHistoryView<T> extends BaseView<OrderHistoryPresenterImpl, T> {
    Activity getContext();

    @Override
    void setRequestReturn(T orderHistoryBean);
}
