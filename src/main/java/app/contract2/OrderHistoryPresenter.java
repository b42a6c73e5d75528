/*
 * Presenter contract, bound to OrderHistoryPresenterImpl, with one variadic queryQuota call.
 */
package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

/**

* @desc 简介 订单历史Presenter
*/

public interface OrderHistoryPresenter extends BasePresenter<OrderHistoryView> {

    void queryQuota(String... params);
}
