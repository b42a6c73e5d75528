/*
 * Holds a payment result as five strings, with plain getters and setters that store and return
 * values unchanged.
 */
package com.yf.module_bean.agent.home;

public class PayDataBean {
    public String orderNo;
    public String redirectUrl;
    /**
     * status and statusMsg are separate strings; nothing here keeps the message consistent with
     * the status.
     */
    public String status;
    public String statusMsg;
    /**
     * Kept as a raw string with no parsing, so its format is whatever the setter receives.
     */
    public String time;

    public String getOrderNo() {
        return this.orderNo;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStatusMsg() {
        return this.statusMsg;
    }

    public String getTime() {
        return this.time;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
