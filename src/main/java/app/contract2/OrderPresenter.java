/*
 * Presenter contract, bound to OrderPresenterImpl, with one variadic buyVip call.
 */
package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

/**

* @desc 简介 订单Presenter
*/

public interface OrderPresenter extends BasePresenter<OrderView> {

    void buyVip(String... params);
}
