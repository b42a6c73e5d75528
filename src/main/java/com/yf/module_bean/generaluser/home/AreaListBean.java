package com.yf.module_bean.generaluser.home;

/**
 * 区县
 */
public class AreaListBean {
    public String areaId;
    public String name;

    public String getAreaId() {
        return areaId;
    }

    public String getName() {
        return name;
    }

    /**
     * The area picker shows an item by its toString().
     */
    @Override
    public String toString() {
        return name;
    }
}
