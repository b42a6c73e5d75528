package com.yf.module_bean.publicbean;

/**
 * 收款下单结果. No caller reads its members yet.
 */
public class JiFuPayOrderBean {
}
