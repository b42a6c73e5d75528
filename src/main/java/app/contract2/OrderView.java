/*
 * View contract for OrderPresenterImpl, receiving results through setRequestReturn and exposing
 * its Activity via getContext.
 */
package app.contract2;

import android.app.Activity;

import app.merchant.presenter.OrderPresenterImpl;

import com.yf.module_basetool.base.BaseView;

/**

* @desc 简介 订单View
*/

public interface OrderView<T> extends BaseView<OrderPresenterImpl, T> {
    Activity getContext();

    @Override
    void setRequestReturn(T s);
}
