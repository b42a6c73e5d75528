/*
 * One branch bank with its name, clearing number and city code. SelectBranchBankBean extends it
 * and adds the row position.
 */
package com.yf.module_bean.publicbean;

/**
 * 支行
 */
public class CityBank {
    /**
     * 支行名称
     */
    public String instName;
    /**
     * 支行联行号
     */
    public String paybankNo;
    /**
     * 支行所在城市代码
     */
    public String cityCode;

    public String getInstName() {
        return instName;
    }

    public String getPaybankNo() {
        return paybankNo;
    }

    public String getCityCode() {
        return cityCode;
    }
}
