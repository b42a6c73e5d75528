/*
 * Holds a user profile with account, authorization, agreement, agent and service fields, and is
 * passed between Android components as a Parcelable; a Gson SerializedName annotation also ties
 * one field to JSON naming. writeToParcel writes all 21 fields, and the Parcel constructor reads
 * them back in the same positions. Any field added to one must therefore go at the same place in
 * the other. CREATOR connects the Parcel constructor to Android's unparceling, and the no-argument
 * constructor serves ordinary construction.
 */
package com.yf.module_bean.generaluser.mine;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The field order in writeToParcel is the wire format between writer and reader.
 */
public class FragUserMineBean implements Parcelable {

    public String realName;
    public String mobile;
    public int authState;
    /**
     * A double that crosses the parcel through writeDouble and readDouble, with no rounding in
     * this class.
     */
    public double pendIncome;
    /**
     * Gson reads this value from either the telePhone400 or the terPhone400 JSON key, and writes
     * it back only under telePhone400.
     */
    @SerializedName(value = "telePhone400", alternate = "terPhone400")
    public String telePhone400;
    public boolean isVip;
    public int bindState;
    //商家网银开户状态
    public int bankState;
    public int examineState;
    public int agreementState;
    public String signTime;
    public String customerNo;
    public String customerOnlineService;

    //认证失败原因(备注)
    public String failMsg;
    //弹性委托标识 0：非弹性，1：弹性
    public int elasticFlag;
    //商家提现状态
    public int specialMchtStatus;
    /**
     * 状态 1 正常 2锁定 3 未委托
     */
    public int state;

    public int payFunc;

    /**
     * agentFlag, agentMobile and agentName are the last three values written to and read from the
     * parcel.
     */
    public int agentFlag;
    public String agentMobile;
    public String agentName;

    public int getAgentFlag() {
        return agentFlag;
    }

    public String getAgentMobile() {
        return agentMobile;
    }

    public String getAgentName() {
        return agentName;
    }

    public int getPayFunc() {
        return payFunc;
    }

    public void setPayFunc(int payFunc) {
        this.payFunc = payFunc;
    }

    public void setAgentFlag(int agentFlag) {
        this.agentFlag = agentFlag;
    }

    public void setAgentMobile(String agentMobile) {
        this.agentMobile = agentMobile;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getExamineState() {
        return examineState;
    }

    public void setExamineState(int examineState) {
        this.examineState = examineState;
    }

    public String getFailMsg() {
        return failMsg;
    }

    public void setFailMsg(String failMsg) {
        this.failMsg = failMsg;
    }

    public int getElasticFlag() {
        return elasticFlag;
    }

    public void setElasticFlag(int elasticFlag) {
        this.elasticFlag = elasticFlag;
    }

    public int getSpecialMchtStatus() {
        return specialMchtStatus;
    }

    public void setSpecialMchtStatus(int specialMchtStatus) {
        this.specialMchtStatus = specialMchtStatus;
    }

    public String getRealName() {
        return realName;
    }

    public String getMobile() {
        return mobile;
    }

    public int getAuthState() {
        return authState;
    }

    public double getPendIncome() {
        return pendIncome;
    }

    public String getTelePhone400() {
        return telePhone400;
    }

    public boolean isVip() {
        return isVip;
    }

    public int getBindState() {
        return bindState;
    }

    public int getAgreementState() {
        return agreementState;
    }

    public String getSignTime() {
        return signTime;
    }

    public String getCustomerNo() {
        return customerNo;
    }

    public int getBankState() {
        return bankState;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setAuthState(int authState) {
        this.authState = authState;
    }

    public void setPendIncome(double pendIncome) {
        this.pendIncome = pendIncome;
    }

    public void setTelePhone400(String telePhone400) {
        this.telePhone400 = telePhone400;
    }

    public void setVip(boolean vip) {
        isVip = vip;
    }

    public void setBindState(int bindState) {
        this.bindState = bindState;
    }

    public void setAgreementState(int agreementState) {
        this.agreementState = agreementState;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public void setCustomerNo(String customerNo) {
        this.customerNo = customerNo;
    }

    public String getCustomerOnlineService() {
        return customerOnlineService;
    }

    public void setCustomerOnlineService(String customerOnlineService) {
        this.customerOnlineService = customerOnlineService;
    }

    public void setBankState(int bankState) {
        this.bankState = bankState;
    }

    /**
     * Returns 0 because nothing written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings go through writeString, which accepts null. The ints, the double and the byte
        // are primitives that always carry a value, which is 0 when never set.
        dest.writeString(this.realName);
        dest.writeString(this.mobile);
        dest.writeInt(this.authState);
        dest.writeDouble(this.pendIncome);
        dest.writeString(this.telePhone400);
        // isVip crosses the parcel as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isVip ? (byte) 1 : (byte) 0);
        dest.writeInt(this.bindState);
        dest.writeInt(this.bankState);
        dest.writeInt(this.examineState);
        dest.writeInt(this.agreementState);
        dest.writeString(this.signTime);
        dest.writeString(this.customerNo);
        dest.writeString(this.customerOnlineService);
        dest.writeString(this.failMsg);
        dest.writeInt(this.elasticFlag);
        dest.writeInt(this.specialMchtStatus);
        dest.writeInt(this.state);
        dest.writeInt(this.payFunc);
        dest.writeInt(this.agentFlag);
        dest.writeString(this.agentMobile);
        dest.writeString(this.agentName);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor, so this
     * empty one keeps new FragUserMineBean() available, with every field at its default (null, 0,
     * 0.0 or false).
     */
    public FragUserMineBean() {
    }

    // Read order must match writeToParcel.
    public FragUserMineBean(Parcel in) {
        // The 21 values are read by position with nothing marking which field each belongs to. A
        // shifted write whose types still line up would therefore land values in the wrong fields.
        this.realName = in.readString();
        this.mobile = in.readString();
        this.authState = in.readInt();
        this.pendIncome = in.readDouble();
        this.telePhone400 = in.readString();
        // Any nonzero byte reads back as true, so a written 1 restores isVip as true and a 0 as
        // false.
        this.isVip = in.readByte() != 0;
        this.bindState = in.readInt();
        this.bankState = in.readInt();
        this.examineState = in.readInt();
        this.agreementState = in.readInt();
        this.signTime = in.readString();
        this.customerNo = in.readString();
        this.customerOnlineService = in.readString();
        this.failMsg = in.readString();
        this.elasticFlag = in.readInt();
        this.specialMchtStatus = in.readInt();
        this.state = in.readInt();
        this.payFunc = in.readInt();
        this.agentFlag = in.readInt();
        this.agentMobile = in.readString();
        this.agentName = in.readString();
    }

    /**
     * Android calls createFromParcel to rebuild a FragUserMineBean through the Parcel constructor,
     * and newArray to size arrays of them.
     */
    public static final Parcelable.Creator<FragUserMineBean> CREATOR = new Parcelable.Creator<FragUserMineBean>() {
        @Override
        public FragUserMineBean createFromParcel(Parcel source) {
            return new FragUserMineBean(source);
        }

        @Override
        public FragUserMineBean[] newArray(int size) {
            return new FragUserMineBean[size];
        }
    };
}
