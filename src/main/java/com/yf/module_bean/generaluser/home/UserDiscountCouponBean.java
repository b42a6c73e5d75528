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
     * One coupon: its name, its amount in fen and the last day it can be used (yyyyMMdd).
     */
    public static class CouponListBean {
        public String couponName;
        public long couponAmount;
        public String endTime;

        public String getCouponName() {
            return couponName;
        }

        public long getCouponAmount() {
            return couponAmount;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
