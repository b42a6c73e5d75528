/*
 * Top of the area tree: provinces, each holding cities, each holding areas.
 */
package com.yf.module_bean.generaluser.home;

import java.util.ArrayList;

/**
 * 省市区列表
 */
public class ProvinceCityAreaBean {
    public ArrayList<ProvinceCityArea> result;

    public ArrayList<ProvinceCityArea> getResult() {
        return result;
    }
}
