/*
 * Presenter contract, bound to PaymentPresenterImpl, with three variadic order calls: payOrder,
 * refundOrder and cancelOrder.
 */
package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

/**

* @desc 简介 支付Presenter
*/

public interface PaymentPresenter extends BasePresenter<PaymentView> {

    void payOrder(String... params);

    void refundOrder(String... params);

    void cancelOrder(String... params);
}
