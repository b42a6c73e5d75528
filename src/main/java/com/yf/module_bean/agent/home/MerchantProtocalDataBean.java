/*
 * Holds four string values that travel together, with plain getters and setters that store and
 * return them unchanged, nulls included. signedState is a string like the one in
 * MerchantCertificationInfo, and nothing here links the two.
 */
package com.yf.module_bean.agent.home;

public class MerchantProtocalDataBean {
    public String code;
    public String reqNo;
    public String signH5;
    public String signedState;

    public String getCode() {
        return this.code;
    }

    public String getReqNo() {
        return this.reqNo;
    }

    public String getSignH5() {
        return this.signH5;
    }

    public String getSignedState() {
        return this.signedState;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setReqNo(String reqNo) {
        this.reqNo = reqNo;
    }

    public void setSignH5(String signH5) {
        this.signH5 = signH5;
    }

    public void setSignedState(String signedState) {
        this.signedState = signedState;
    }
}
