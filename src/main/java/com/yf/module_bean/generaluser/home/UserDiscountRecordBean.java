package com.yf.module_bean.generaluser.home;

import com.yf.module_bean.agent.home.TransactionRecordNewBean;

import java.util.List;

/**
 * 优惠券使用记录, one page of it
 */
public class UserDiscountRecordBean {
    /**
     * Paging: M is this page, TP the number of pages.
     */
    public TransactionRecordNewBean.PARAMBean PARAM;
    public List<CouponDetailListBean> couponDetailList;

    public TransactionRecordNewBean.PARAMBean getPARAM() {
        return PARAM;
    }

    public List<CouponDetailListBean> getCouponDetailList() {
        return couponDetailList;
    }

    /**
     * One use of a coupon: its name, its amount in fen, when it was used (yyyyMMddHHmmss) and on
     * which order.
     */
    public static class CouponDetailListBean {
        public String couponName;
        public long couponAmount;
        public String useTime;
        public String orderNo;

        public String getCouponName() {
            return couponName;
        }

        public long getCouponAmount() {
            return couponAmount;
        }

        public String getUseTime() {
            return useTime;
        }

        public String getOrderNo() {
            return orderNo;
        }
    }
}
