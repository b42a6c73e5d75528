/*
 * Holds the result of a login: the session token, two VIP flags, the last login time, the password
 * and two nested account records, one for an agent and one for a customer. Gson fills the fields
 * straight from JSON. Both nested records extend UserInfo, so callers can read an id, a user name
 * and a card id without knowing which kind of account they hold. In both records the user name is
 * the mobile number and the card id is the id-card string.
 */
package com.yf.module_bean.main.logon;

import com.google.gson.annotations.SerializedName;

/**
 * 公共登录bean
 */
public class CommonLogonBean {
    /**
     * Gson accepts either the key "token" or "TOKEN" when reading JSON, but always writes "token".
     * If both keys are present, the one read last wins.
     */
    @SerializedName(value = "token", alternate = "TOKEN")
    public String token;
    /**
     * Gson matches JSON keys to field names, not to accessor names, so the key here is "isVip" and
     * not "vip". The same holds for isBuyVip.
     */
    public boolean isVip;
    public boolean isBuyVip;
    /**
     * Stays null when the response has no agentInfo object, so check for null before use.
     */
    public AgentInfoBean agentInfo;
    /**
     * Stays null when the response has no customerInfo object. The login code decides which of the
     * two records is filled.
     */
    public CustomerInfoBean customerInfo;
    /**
     * A primitive long, so it stays 0 rather than null when the key is missing. Its unit is not
     * set here.
     */
    public long lastLoginTime;
    public String pwd;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public boolean isVip() {
        return isVip;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public boolean isBuyVip() {
        return isBuyVip;
    }

    public void setBuyVip(boolean buyVip) {
        isBuyVip = buyVip;
    }

    public AgentInfoBean getAgentInfo() {
        return agentInfo;
    }

    public void setAgentInfo(AgentInfoBean agentInfo) {
        this.agentInfo = agentInfo;
    }

    public CustomerInfoBean getCustomerInfo() {
        return customerInfo;
    }

    public void setCustomerInfo(CustomerInfoBean customerInfo) {
        this.customerInfo = customerInfo;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    /**
     * This is the common read-only view of an account. getId, getUserName and getCardId let shared
     * code handle either record through one type.
     */
    public static abstract class UserInfo {
        public abstract int getId();

        public abstract String getUserName();

        public abstract String getCardId();
    }


    /**
     * This is the customer account record. Its int state fields keep whatever codes the server
     * sends. They read as 0 when the key is missing, so 0 cannot be told apart from an absent
     * field.
     */
    public static class CustomerInfoBean extends UserInfo {
        public int actnState;
        public int agreementState;
        public int authState;
        public int bankState;
        public int bindState;
        public int customerId;//客户Id
        public int depositAmount;
        public int examineState;
        public String idCard;//身份证
        public String mobile;//电话
        public String realName;//真实姓名
        public String signTime;
        public int state;

        public int getActnState() {
            return actnState;
        }

        public void setActnState(int actnState) {
            this.actnState = actnState;
        }

        public int getAgreementState() {
            return agreementState;
        }

        public void setAgreementState(int agreementState) {
            this.agreementState = agreementState;
        }

        public int getAuthState() {
            return authState;
        }

        public void setAuthState(int authState) {
            this.authState = authState;
        }

        public int getBankState() {
            return bankState;
        }

        public void setBankState(int bankState) {
            this.bankState = bankState;
        }

        public int getBindState() {
            return bindState;
        }

        public void setBindState(int bindState) {
            this.bindState = bindState;
        }

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
        }

        public int getDepositAmount() {
            return depositAmount;
        }

        public void setDepositAmount(int depositAmount) {
            this.depositAmount = depositAmount;
        }

        public int getExamineState() {
            return examineState;
        }

        public void setExamineState(int examineState) {
            this.examineState = examineState;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        /**
         * The customer's id is customerId, so a record with no customerId reports 0.
         */
        @Override
        public int getId() {
            return this.customerId;
        }

        /**
         * Returns mobile, not realName. A caller that shows getUserName will therefore display the
         * phone number.
         */
        @Override
        public String getUserName() {
            return this.mobile;
        }

        /**
         * Returns idCard as is, and it may be null when the key is absent.
         */
        @Override
        public String getCardId() {
            return this.idCard;
        }
    }

    /**
     * This is the agent account record. It shares authState, bankState, idCard, mobile and
     * realName with the customer record and adds agent-only fields such as level and QR data.
     */
    public static class AgentInfoBean extends UserInfo {
        public int agentId;
        public int authState;
        public int bankState;
        public String idCard;
        public int invitationCode;
        /**
         * Gson uses the field name, so the JSON key must be "isQrRate". The accessors isQrRate and
         * setQrRate do not change that.
         */
        public boolean isQrRate;
        public int level;
        public String mobile;
        public String qrCode;
        public String realName;

        public int getAgentId() {
            return agentId;
        }

        public void setAgentId(int agentId) {
            this.agentId = agentId;
        }

        public int getAuthState() {
            return authState;
        }

        public void setAuthState(int authState) {
            this.authState = authState;
        }

        public int getBankState() {
            return bankState;
        }

        public void setBankState(int bankState) {
            this.bankState = bankState;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public int getInvitationCode() {
            return invitationCode;
        }

        public void setInvitationCode(int invitationCode) {
            this.invitationCode = invitationCode;
        }

        public boolean isQrRate() {
            return isQrRate;
        }

        public void setQrRate(boolean qrRate) {
            isQrRate = qrRate;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getQrCode() {
            return qrCode;
        }

        public void setQrCode(String qrCode) {
            this.qrCode = qrCode;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        /**
         * The agent's id is agentId. It comes from a different id series than customerId, so ids
         * from the two records should not be compared as if they were one series.
         */
        @Override
        public int getId() {
            return this.agentId;
        }

        @Override
        public String getUserName() {
            // As in the customer record, the user name is the mobile number.
            return this.mobile;
        }

        @Override
        public String getCardId() {
            return this.idCard;
        }
    }

}
