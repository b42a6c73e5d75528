package com.yf.module_bean.agent.home;

/**
 * Holder reached through MerchantCertificationDataBean.authInfo. Absent strings stay null,
 * customerId stays 0 and longTimeFlag stays false.
 */
public class MerchantCertificationInfo {
    public String abCustomerFlag;
    public String businessAgreementPath;
    /**
     * Begin and end dates are stored unparsed; nothing here checks their format or that begin
     * comes before end.
     */
    public String businessBeginDate;
    public String businessElcContractPath;
    public String businessEndDate;
    public String businessNo;
    /**
     * An int, so 0 is both the default and a value sent as 0.
     */
    public int customerId;
    public String detailRegion;
    public String kposBusinessImgPath;
    public String kposCheckstandPath;
    public String kposMasContract1;
    public String kposMercAddressPath;
    public String kposMercFrontPath;
    public String kposMercOtherPath;
    /**
     * The boolean accessor uses the isLongTimeFlag form, not getLongTimeFlag, so code that looks
     * up getters by name must expect the "is" prefix.
     */
    public boolean longTimeFlag;
    /**
     * Independent of the outer bean's mccCode; the two can differ.
     */
    public String mccCode;
    public String merShortName;
    public String mercAddress;
    /**
     * mercAreaId is a String, unlike customerId, so leading zeros and non-digit characters are
     * kept as given.
     */
    public String mercAreaId;
    public String mercAreaName;
    public String mercCity;
    public String mercFullName;
    public String mercProv;
    /**
     * Held as a String, not an enum, so any value is accepted. The same-named field in
     * MerchantProtocalDataBean is a separate copy.
     */
    public String signedState;

    public String getAbCustomerFlag() {
        return this.abCustomerFlag;
    }

    public String getBusinessAgreementPath() {
        return this.businessAgreementPath;
    }

    public String getBusinessBeginDate() {
        return this.businessBeginDate;
    }

    public String getBusinessElcContractPath() {
        return this.businessElcContractPath;
    }

    public String getBusinessEndDate() {
        return this.businessEndDate;
    }

    public String getBusinessNo() {
        return this.businessNo;
    }

    public int getCustomerId() {
        return this.customerId;
    }

    public String getDetailRegion() {
        return this.detailRegion;
    }

    public String getKposBusinessImgPath() {
        return this.kposBusinessImgPath;
    }

    public String getKposCheckstandPath() {
        return this.kposCheckstandPath;
    }

    public String getKposMasContract1() {
        return this.kposMasContract1;
    }

    public String getKposMercAddressPath() {
        return this.kposMercAddressPath;
    }

    public String getKposMercFrontPath() {
        return this.kposMercFrontPath;
    }

    public String getKposMercOtherPath() {
        return this.kposMercOtherPath;
    }

    public String getMccCode() {
        return this.mccCode;
    }

    public String getMerShortName() {
        return this.merShortName;
    }

    public String getMercAddress() {
        return this.mercAddress;
    }

    public String getMercAreaId() {
        return this.mercAreaId;
    }

    public String getMercAreaName() {
        return this.mercAreaName;
    }

    public String getMercCity() {
        return this.mercCity;
    }

    public String getMercFullName() {
        return this.mercFullName;
    }

    public String getMercProv() {
        return this.mercProv;
    }

    public String getSignedState() {
        return this.signedState;
    }

    public boolean isLongTimeFlag() {
        return this.longTimeFlag;
    }

    public void setAbCustomerFlag(String str) {
        this.abCustomerFlag = str;
    }

    public void setBusinessAgreementPath(String str) {
        this.businessAgreementPath = str;
    }

    public void setBusinessBeginDate(String str) {
        this.businessBeginDate = str;
    }

    public void setBusinessElcContractPath(String str) {
        this.businessElcContractPath = str;
    }

    public void setBusinessEndDate(String str) {
        this.businessEndDate = str;
    }

    public void setBusinessNo(String str) {
        this.businessNo = str;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setDetailRegion(String str) {
        this.detailRegion = str;
    }

    public void setKposBusinessImgPath(String str) {
        this.kposBusinessImgPath = str;
    }

    public void setKposCheckstandPath(String str) {
        this.kposCheckstandPath = str;
    }

    public void setKposMasContract1(String str) {
        this.kposMasContract1 = str;
    }

    public void setKposMercAddressPath(String str) {
        this.kposMercAddressPath = str;
    }

    public void setKposMercFrontPath(String str) {
        this.kposMercFrontPath = str;
    }

    public void setKposMercOtherPath(String str) {
        this.kposMercOtherPath = str;
    }

    public void setLongTimeFlag(boolean longTimeFlag) {
        this.longTimeFlag = longTimeFlag;
    }

    public void setMccCode(String str) {
        this.mccCode = str;
    }

    public void setMerShortName(String str) {
        this.merShortName = str;
    }

    public void setMercAddress(String str) {
        this.mercAddress = str;
    }

    public void setMercAreaId(String str) {
        this.mercAreaId = str;
    }

    public void setMercAreaName(String str) {
        this.mercAreaName = str;
    }

    public void setMercCity(String str) {
        this.mercCity = str;
    }

    public void setMercFullName(String str) {
        this.mercFullName = str;
    }

    public void setMercProv(String str) {
        this.mercProv = str;
    }

    public void setSignedState(String str) {
        this.signedState = str;
    }
}
