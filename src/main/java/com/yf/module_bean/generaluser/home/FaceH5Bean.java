/*
 * Holds an order number and an H5 page URL as two public strings with plain getters and setters
 * and no checks.
 */
package com.yf.module_bean.generaluser.home;

public class FaceH5Bean {
    public String orderNo;
    public String h5Url;

    public String getH5Url() {
        return h5Url;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setH5Url(String h5Url) {
        this.h5Url = h5Url;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
