/*
 * Holds a deposit-claim result as plain public fields with getters and setters, and no parceling
 * or validation.
 */
package com.yf.module_bean.generaluser.mine;

/**
 * 当前可领保证金
 */
public class UserDeviceActBean {

    /**
     * record : substitute
     * depositAmount : 0
     * isAlert : 0
     * alertMsg :
     * isBuyVip : false
     */
    /**
     * 其他	替代活动	工控	3C	用，隔开，全部是条形码等
     */
    public String record;
    /**
     * 可领取的保证金
     */
    public int depositAmount;

    /**
     * 是否弹窗框 0-否 1-是
     */
    public String isAlert;

    /**
     * 弹窗信息文案
     */
    public String alertMsg;

    /**
     * A real boolean with getter isBuyVip and setter setBuyVip, unlike isAlert, which stays a
     * string.
     */
    public boolean isBuyVip;

    public String getAlertMsg() {
        return alertMsg;
    }

    public int getDepositAmount() {
        return depositAmount;
    }

    public String getIsAlert() {
        return isAlert;
    }

    public String getRecord() {
        return record;
    }

    public void setAlertMsg(String alertMsg) {
        this.alertMsg = alertMsg;
    }

    public void setDepositAmount(int depositAmount) {
        this.depositAmount = depositAmount;
    }

    /**
     * isAlert is stored as a String, so callers compare the text "1" or "0" rather than a number,
     * and it is null when unset.
     */
    public void setIsAlert(String isAlert) {
        this.isAlert = isAlert;
    }

    public void setRecord(String record) {
        this.record = record;
    }

    public boolean isBuyVip() {
        return isBuyVip;
    }

    public void setBuyVip(boolean buyVip) {
        isBuyVip = buyVip;
    }
}
