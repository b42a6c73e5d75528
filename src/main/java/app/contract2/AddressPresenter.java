/*
 * Presenter contract, bound to VipPresenter, with one variadic loadMyVip call.
 */
package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

/**

* @desc 简介 地址Presenter
*/

public interface AddressPresenter extends BasePresenter<AddressView> {

    void loadMyVip(String... params);
}
