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

    public String getInstName() {
        return instName;
    }

    public String getPaybankNo() {
        return paybankNo;
    }
}
