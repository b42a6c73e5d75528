package com.yf.module_bean.publicbean;

/**
 * The branch picked in the branch list, posted on the bus to the screen that asked for it.
 */
public class SelectBranchBankBean extends CityBank {
    /**
     * Its row in the list
     */
    public int position;

    public SelectBranchBankBean(int position, String instName, String paybankNo, String cityCode) {
        this.position = position;
        this.instName = instName;
        this.paybankNo = paybankNo;
        this.cityCode = cityCode;
    }
}
