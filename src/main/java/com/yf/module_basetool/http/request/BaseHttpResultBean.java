package com.yf.module_basetool.http.request;

/**
 * The server's reply: {"HEAD":{"CODE":"000","MSG":"..."},"BODY":...}. "000" is success; any other
 * CODE is a business error whose text is MSG.
 */
public class BaseHttpResultBean<T> {

    private HEADBean HEAD;
    private T BODY;

    public HEADBean getHEAD() {
        return HEAD;
    }

    public T getBODY() {
        return BODY;
    }

    public static class HEADBean {
        private String CODE;
        private String MSG;

        public String getCODE() {
            return CODE;
        }

        public String getMSG() {
            return MSG;
        }
    }
}
