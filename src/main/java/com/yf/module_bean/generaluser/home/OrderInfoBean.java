package com.yf.module_bean.generaluser.home;

import java.util.ArrayList;

/**
 * 订单详情: its rows, label and value
 */
public class OrderInfoBean {
    public ArrayList<OrderItemBean> orderInfo;
}
