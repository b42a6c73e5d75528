package com.yf.module_bean.generaluser.home;

import java.util.List;

/**
 * 省份, with its cities
 */
public class ProvinceCityArea {
    public String name;
    public List<CityListBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityListBean> getCityList() {
        return cityList;
    }

    /**
     * The area picker shows an item by its toString().
     */
    @Override
    public String toString() {
        return name;
    }
}
