/*
 * Holds one certification record as plain public fields with matching getters and setters, and
 * nests a MerchantCertificationInfo under authInfo. No method validates, converts or links values:
 * each setter stores its argument as given, including null, and each getter returns the stored
 * reference. Because the fields are public, code can bypass the accessors, so the accessors cannot
 * be relied on to observe every change.
 */
package com.yf.module_bean.agent.home;

public class MerchantCertificationDataBean {
    public String account;
    public String address;
    /**
     * A separate MerchantCertificationInfo object with its own mccCode field; nothing copies that
     * value from, or compares it with, the mccCode here.
     */
    public MerchantCertificationInfo authInfo;
    public String backPath;
    public String bankMobile;
    public String bankName;
    public String bankOpenCity;
    public String bankOpenProv;
    public String bankbranchName;
    /**
     * An int that defaults to 0 when never set, so a record with no examineState reads the same as
     * one explicitly set to 0. Nothing in this class maps the numbers to meanings.
     */
    public int examineState;
    /**
     * Both expiry dates are kept as raw strings; nothing here parses them or checks that the begin
     * date comes before the end date.
     */
    public String expiryDateBegin;
    public String expiryDateEnd;
    /**
     * The path fields are stored as opaque strings with no format check, and an unset one reads
     * null.
     */
    public String frontPath;
    public String holdPath;
    public String idCard;
    /**
     * Kept as an int rather than a boolean, so any value can be stored; like examineState it
     * defaults to 0 when unset.
     */
    public int isPublicAcc;
    public String kposBankFrontPath;
    public String kposBankOpenPermitPath;
    /**
     * mccCode and mccName are independent strings, so setting one does not update the other.
     */
    public String mccCode;
    public String mccName;
    public String mobile;
    public String paybankNo;
    public String realName;

    public String getAccount() {
        return this.account;
    }

    public String getAddress() {
        return this.address;
    }

    public MerchantCertificationInfo getAuthInfo() {
        return this.authInfo;
    }

    public String getBackPath() {
        return this.backPath;
    }

    public String getBankMobile() {
        return this.bankMobile;
    }

    public String getBankName() {
        return this.bankName;
    }

    public String getBankOpenCity() {
        return this.bankOpenCity;
    }

    public String getBankOpenProv() {
        return this.bankOpenProv;
    }

    public String getBankbranchName() {
        return this.bankbranchName;
    }

    public int getExamineState() {
        return this.examineState;
    }

    public String getExpiryDateBegin() {
        return this.expiryDateBegin;
    }

    public String getExpiryDateEnd() {
        return this.expiryDateEnd;
    }

    public String getFrontPath() {
        return this.frontPath;
    }

    public String getHoldPath() {
        return this.holdPath;
    }

    public String getIdCard() {
        return this.idCard;
    }

    public int getIsPublicAcc() {
        return this.isPublicAcc;
    }

    public String getKposBankFrontPath() {
        return this.kposBankFrontPath;
    }

    public String getKposBankOpenPermitPath() {
        return this.kposBankOpenPermitPath;
    }

    public String getMccCode() {
        return this.mccCode;
    }

    public String getMccName() {
        return this.mccName;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getPaybankNo() {
        return this.paybankNo;
    }

    public String getRealName() {
        return this.realName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the given reference without copying, so later changes to that
     * MerchantCertificationInfo are visible through getAuthInfo.
     */
    public void setAuthInfo(MerchantCertificationInfo merchantCertificationInfo) {
        this.authInfo = merchantCertificationInfo;
    }

    public void setBackPath(String backPath) {
        this.backPath = backPath;
    }

    public void setBankMobile(String bankMobile) {
        this.bankMobile = bankMobile;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankOpenCity(String bankOpenCity) {
        this.bankOpenCity = bankOpenCity;
    }

    public void setBankOpenProv(String bankOpenProv) {
        this.bankOpenProv = bankOpenProv;
    }

    public void setBankbranchName(String bankbranchName) {
        this.bankbranchName = bankbranchName;
    }

    public void setExamineState(int examineState) {
        this.examineState = examineState;
    }

    public void setExpiryDateBegin(String expiryDateBegin) {
        this.expiryDateBegin = expiryDateBegin;
    }

    public void setExpiryDateEnd(String expiryDateEnd) {
        this.expiryDateEnd = expiryDateEnd;
    }

    public void setFrontPath(String frontPath) {
        this.frontPath = frontPath;
    }

    public void setHoldPath(String holdPath) {
        this.holdPath = holdPath;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setIsPublicAcc(int isPublicAcc) {
        this.isPublicAcc = isPublicAcc;
    }

    public void setKposBankFrontPath(String kposBankFrontPath) {
        this.kposBankFrontPath = kposBankFrontPath;
    }

    public void setKposBankOpenPermitPath(String kposBankOpenPermitPath) {
        this.kposBankOpenPermitPath = kposBankOpenPermitPath;
    }

    public void setMccCode(String mccCode) {
        this.mccCode = mccCode;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setPaybankNo(String paybankNo) {
        this.paybankNo = paybankNo;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
