package com.yf.module_bean.publicbean;

/**
 * 收款下单结果: the order's number and its amount in yuan.
 */
public class JiFuPayOrderBean {
    public String orderNo;
    public String amount;

    public String getOrderNo() {
        return orderNo;
    }

    public String getAmount() {
        return amount;
    }
}
