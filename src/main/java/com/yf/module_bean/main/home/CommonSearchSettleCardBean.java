/*
 * Card list reply for the settlement card screen. Each BankListBean carries a bank name, a logo
 * path, a card number and a default flag.
 */
package com.yf.module_bean.main.home;

import java.util.List;

/**
 * 银行卡列表
 */
public class CommonSearchSettleCardBean {
    public List<BankListBean> bankList;

    public List<BankListBean> getBankList() {
        return bankList;
    }

    /**
     * One card.
     */
    public static class BankListBean {
        /**
         * ActCommonBankCard passes this id to the presenter to delete the card or make it the
         * default.
         */
        public int bankCardId;
        public String bankName;
        /**
         * Logo path, appended to the logo host by the list
         */
        public String bankLogUrl;
        /**
         * 卡号
         */
        public String account;
        /**
         * 1 默认卡
         */
        public int isDefault;

        public int getBankCardId() {
            return bankCardId;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankLogUrl() {
            return bankLogUrl;
        }

        public String getAccount() {
            return account;
        }

        /**
         * ActCommonBankCard compares this with 1 and sends no default request when the card
         * already is the default.
         */
        public int getIsDefault() {
            return isDefault;
        }
    }
}
