package com.yf.module_bean.publicbean;

/**
 * 银行卡校验结果: the card's bank
 */
public class ValidateBankCardBean {
    public String bankName;

    public String getBankName() {
        return bankName;
    }
}
