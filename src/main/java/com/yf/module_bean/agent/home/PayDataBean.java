package com.yf.module_bean.agent.home;

/**
 * Status and time are plain strings with no parsing or validation, and unset fields stay null.
 * redirectUrl is stored exactly as given.
 */
public class PayDataBean {
    public String orderNo;
    public String redirectUrl;
    public String status;
    public String statusMsg;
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

    public void setOrderNo(String str) {
        this.orderNo = str;
    }

    public void setRedirectUrl(String str) {
        this.redirectUrl = str;
    }

    public void setStatus(String str) {
        this.status = str;
    }

    public void setStatusMsg(String str) {
        this.statusMsg = str;
    }

    public void setTime(String str) {
        this.time = str;
    }
}
