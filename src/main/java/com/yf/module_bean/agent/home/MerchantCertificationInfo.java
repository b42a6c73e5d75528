/*
 * Holds the merchant-side details nested under MerchantCertificationDataBean.authInfo, as public
 * fields with plain getters and setters. Each accessor reads or writes one field directly with no
 * validation or conversion, so nulls and any string content pass through unchanged. Fields that
 * share a name with other beans here, such as mccCode and signedState, are independent copies that
 * no code in these classes keeps in step.
 */
package com.yf.module_bean.agent.home;

public class MerchantCertificationInfo {
    /**
     * Stored as a string rather than a boolean, so any text can be held and nothing here maps it
     * to yes or no.
     */
    public String abCustomerFlag;
    public String businessAgreementPath;
    /**
     * The business dates stay raw strings; nothing parses them or checks that the begin date is
     * not after the end date.
     */
    public String businessBeginDate;
    public String businessElcContractPath;
    public String businessEndDate;
    public String businessNo;
    /**
     * An int id that reads 0 when never set, which cannot be told apart from a real id of 0.
     */
    public int customerId;
    public String detailRegion;
    /**
     * The kpos-prefixed fields are stored as given strings; this class neither requires nor checks
     * any of them.
     */
    public String kposBusinessImgPath;
    public String kposCheckstandPath;
    public String kposMasContract1;
    public String kposMercAddressPath;
    public String kposMercFrontPath;
    public String kposMercOtherPath;
    /**
     * Defaults to false when unset; its getter uses the isX naming for boolean properties instead
     * of getX.
     */
    public boolean longTimeFlag;
    public String mccCode;
    public String merShortName;
    /**
     * mercAddress, mercProv, mercCity, mercAreaId, mercAreaName and detailRegion are separate
     * strings; nothing here combines them or checks that the area id and area name match.
     */
    public String mercAddress;
    public String mercAreaId;
    public String mercAreaName;
    public String mercCity;
    public String mercFullName;
    public String mercProv;
    /**
     * Stored as a string, unlike the int examineState in MerchantCertificationDataBean, so code
     * must compare it as a string.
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

    /**
     * Returns the primitive flag, so it never yields null even when no value was ever set.
     */
    public boolean isLongTimeFlag() {
        return this.longTimeFlag;
    }

    public void setAbCustomerFlag(String abCustomerFlag) {
        this.abCustomerFlag = abCustomerFlag;
    }

    public void setBusinessAgreementPath(String businessAgreementPath) {
        this.businessAgreementPath = businessAgreementPath;
    }

    public void setBusinessBeginDate(String businessBeginDate) {
        this.businessBeginDate = businessBeginDate;
    }

    public void setBusinessElcContractPath(String businessElcContractPath) {
        this.businessElcContractPath = businessElcContractPath;
    }

    public void setBusinessEndDate(String businessEndDate) {
        this.businessEndDate = businessEndDate;
    }

    public void setBusinessNo(String businessNo) {
        this.businessNo = businessNo;
    }

    /**
     * Accepts any int, including negative values; no range is enforced.
     */
    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setDetailRegion(String detailRegion) {
        this.detailRegion = detailRegion;
    }

    public void setKposBusinessImgPath(String kposBusinessImgPath) {
        this.kposBusinessImgPath = kposBusinessImgPath;
    }

    public void setKposCheckstandPath(String kposCheckstandPath) {
        this.kposCheckstandPath = kposCheckstandPath;
    }

    public void setKposMasContract1(String kposMasContract1) {
        this.kposMasContract1 = kposMasContract1;
    }

    public void setKposMercAddressPath(String kposMercAddressPath) {
        this.kposMercAddressPath = kposMercAddressPath;
    }

    public void setKposMercFrontPath(String kposMercFrontPath) {
        this.kposMercFrontPath = kposMercFrontPath;
    }

    public void setKposMercOtherPath(String kposMercOtherPath) {
        this.kposMercOtherPath = kposMercOtherPath;
    }

    public void setLongTimeFlag(boolean longTimeFlag) {
        this.longTimeFlag = longTimeFlag;
    }

    public void setMccCode(String mccCode) {
        this.mccCode = mccCode;
    }

    public void setMerShortName(String merShortName) {
        this.merShortName = merShortName;
    }

    public void setMercAddress(String mercAddress) {
        this.mercAddress = mercAddress;
    }

    public void setMercAreaId(String mercAreaId) {
        this.mercAreaId = mercAreaId;
    }

    public void setMercAreaName(String mercAreaName) {
        this.mercAreaName = mercAreaName;
    }

    public void setMercCity(String mercCity) {
        this.mercCity = mercCity;
    }

    public void setMercFullName(String mercFullName) {
        this.mercFullName = mercFullName;
    }

    public void setMercProv(String mercProv) {
        this.mercProv = mercProv;
    }

    public void setSignedState(String signedState) {
        this.signedState = signedState;
    }
}
