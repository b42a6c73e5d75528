package com.yf.module_bean.generaluser.home;

import java.util.List;

/**
 * 城市, with its areas
 */
public class CityListBean {
    public String name;
    public List<AreaListBean> areaList;

    public String getName() {
        return name;
    }

    public List<AreaListBean> getAreaList() {
        return areaList;
    }

    /**
     * The area picker shows an item by its toString().
     */
    @Override
    public String toString() {
        return name;
    }
}
