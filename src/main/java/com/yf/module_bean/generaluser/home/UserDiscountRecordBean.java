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
     * One record. Its fields come with the list's adapter.
     */
    public static class CouponDetailListBean {
    }
}
