package com.yf.module_bean.publicbean;

/**
 * 收款下单结果: the order's number and its amount in fen.
 */
public class JiFuPayOrderBean {
    public String orderNo;
    public long orderAmount;

    public String getOrderNo() {
        return orderNo;
    }

    public long getOrderAmount() {
        return orderAmount;
    }
}
