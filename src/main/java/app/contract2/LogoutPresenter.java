package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

/**

* @desc 简介 注销Presenter
*/

public interface LogoutPresenter extends BasePresenter<LogoutView> {

    /**
     * 优惠券
     */
    void loadCoupons();
}
