/*
 * Wraps one payment customer record together with a state string returned next to it. The nested
 * PayCustomer type keeps bank card, bank, branch, province and city codes, address, contact and
 * identity data, and stores every one of them as a String.
 */
package com.yf.module_bean.publicbean;

public class payCustomerBean {

    public PayCustomer payCustomer;
    /**
     * This is a free-form string. The values it can take are not defined in this class.
     */
    public String state;

    public PayCustomer getPayCustomer() {
        return payCustomer;
    }

    public void setPayCustomer(PayCustomer payCustomer) {
        this.payCustomer = payCustomer;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    /**
     * This is a non-static inner class. Building one with new needs an enclosing instance, as in
     * outer.new PayCustomer(), and each instance keeps a reference to that outer object.
     */
    public class PayCustomer {

        public String bankCard;
        public String bankNo;
        public String businessAddress;
        /**
         * This is a String here but an int in CommonLogonBean.CustomerInfoBean. Code that links
         * the two records must convert between them.
         */
        public String customerId;
        public String idCard;
        public String linkBankBranchName;
        public String linkBankName;
        /**
         * Region codes are kept as strings, so they are stored exactly as received, including any
         * leading zeros.
         */
        public String linkCityCode;
        public String linkProvinceCode;
        public String mobile;
        public String name;

        public String getBankCard() {
            return bankCard;
        }

        public void setBankCard(String bankCard) {
            this.bankCard = bankCard;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public String getBusinessAddress() {
            return businessAddress;
        }

        public void setBusinessAddress(String businessAddress) {
            this.businessAddress = businessAddress;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getLinkBankBranchName() {
            return linkBankBranchName;
        }

        public void setLinkBankBranchName(String linkBankBranchName) {
            this.linkBankBranchName = linkBankBranchName;
        }

        public String getLinkBankName() {
            return linkBankName;
        }

        public void setLinkBankName(String linkBankName) {
            this.linkBankName = linkBankName;
        }

        public String getLinkCityCode() {
            return linkCityCode;
        }

        public void setLinkCityCode(String linkCityCode) {
            this.linkCityCode = linkCityCode;
        }

        public String getLinkProvinceCode() {
            return linkProvinceCode;
        }

        public void setLinkProvinceCode(String linkProvinceCode) {
            this.linkProvinceCode = linkProvinceCode;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

}
