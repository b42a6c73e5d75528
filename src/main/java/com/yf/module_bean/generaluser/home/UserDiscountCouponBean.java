package com.yf.module_bean.generaluser.home;

import java.util.List;

/**
 * 优惠券
 */
public class UserDiscountCouponBean {
    public List<CouponListBean> couponList;

    public List<CouponListBean> getCouponList() {
        return couponList;
    }

    /**
     * One coupon. Its fields come with the list's adapter.
     */
    public static class CouponListBean {
    }
}
