/*
 * Holds a status, a status message, an id and two link strings, plus a nested CustomerInfo with
 * two per-side status strings. Every accessor stores or returns its value unchanged, with no
 * validation.
 */
package com.yf.module_bean.agent.home;

public class PayTrademarkDataBean {
    public CustomerInfo customerInfo;
    public String specialMchtId;
    public String status;
    public String statusMsg;
    public String weLink;
    public String zfbLink;

    /**
     * A non-static inner class, so each CustomerInfo carries a hidden reference to a
     * PayTrademarkDataBean and must be created from one, as outer.new CustomerInfo(). Unlike the
     * static nested classes in MerListBean, it cannot be constructed on its own.
     */
    public class CustomerInfo {
        public String alipaySideStatus;
        public String wechatSideStatus;

        /**
         * This no-argument constructor still takes the enclosing instance implicitly, and both
         * status fields start null.
         */
        public CustomerInfo() {
        }

        public String getAlipaySideStatus() {
            return this.alipaySideStatus;
        }

        public String getWechatSideStatus() {
            return this.wechatSideStatus;
        }

        public void setAlipaySideStatus(String alipaySideStatus) {
            this.alipaySideStatus = alipaySideStatus;
        }

        public void setWechatSideStatus(String wechatSideStatus) {
            this.wechatSideStatus = wechatSideStatus;
        }
    }

    public CustomerInfo getCustomerInfo() {
        return this.customerInfo;
    }

    public String getSpecialMchtId() {
        return this.specialMchtId;
    }

    public String getStatus() {
        return this.status;
    }

    public String getStatusMsg() {
        return this.statusMsg;
    }

    public String getWeLink() {
        return this.weLink;
    }

    public String getZfbLink() {
        return this.zfbLink;
    }

    public void setCustomerInfo(CustomerInfo customerInfo) {
        this.customerInfo = customerInfo;
    }

    public void setSpecialMchtId(String specialMchtId) {
        this.specialMchtId = specialMchtId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusMsg(String statusMsg) {
        this.statusMsg = statusMsg;
    }

    public void setWeLink(String weLink) {
        this.weLink = weLink;
    }

    public void setZfbLink(String zfbLink) {
        this.zfbLink = zfbLink;
    }
}
