package com.yf.module_basetool.event.bean;

/**
 * A status event on RxBus2 (for example 209 closes the real-name steps, 205/206/207/210/211 drive
 * the home shell), with an optional message.
 */
public class RxResultBean {

    public int status;
    public String msg;

    public RxResultBean(int status) {
        this.status = status;
    }

    public RxResultBean(int status, String msg) {
        this.status = status;
        this.msg = msg;
    }
}
