/*
 * Membership reply holding a state code, the days left and the price, each read through its own
 * getter.
 */
package com.yf.module_bean.generaluser.home;

/**
 * 我的会员
 */
public class MyVipBean {
    /**
     * 2 购买中, 11 已过期
     */
    public int state;
    public int remainingDay;
    /**
     * 会员金额, 15000 for the 180-day membership
     */
    public long amout;

    public int getState() {
        return state;
    }

    public int getRemainingDay() {
        return remainingDay;
    }

    public long getAmout() {
        return amout;
    }
}
