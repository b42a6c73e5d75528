/*
 * Branch list reply; SelectBankAdapter shows each CityBank's name in one row.
 */
package com.yf.module_bean.publicbean;

import java.util.List;

/**
 * 支行列表
 */
public class CityBankListBean {
    public List<CityBank> subBranchList;

    public List<CityBank> getSubBranchList() {
        return subBranchList;
    }
}
