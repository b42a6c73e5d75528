package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

/**
 * @desc 简介 优惠券Presenter
 */

public interface CouponPresenter extends BasePresenter<CouponView> {

    /**
     *获取优惠券列表
     */
    void loadCoupons(String... params);

    /**
     * 使用优惠券
     */
    void useCoupon(String... params);
}
