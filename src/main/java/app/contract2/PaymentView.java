/*
 * View contract for PaymentPresenterImpl, with setRequestReturn for results and the argument-free
 * requestFailBack for failed requests.
 */
package app.contract2;

import android.app.Activity;

import app.merchant.presenter.PaymentPresenterImpl;

import com.yf.module_basetool.base.BaseView;

/**

* @desc 简介 支付View
*/

public interface PaymentView<T> extends BaseView<PaymentPresenterImpl, T> {
    Activity getContext();

    void requestFailBack();

    @Override
    void setRequestReturn(T s);
}
