package com.yf.module_basetool.http.request;

import io.reactivex.ObservableTransformer;
import util.log.Logger;

/**
 * Applied to each reply after SchedulersCompat.IO_TRANSFORMER. Replies go on unchanged, business
 * error codes included: the callers read HEAD.CODE themselves. A reply without the HEAD envelope
 * becomes an error, so it reaches onError instead of the callers' getHEAD().getCODE().
 */
public class RxResultHelper {

    public static <T> ObservableTransformer<T, T> handleResult() {
        return upstream -> upstream.map(result -> {
            if (result instanceof BaseHttpResultBean) {
                BaseHttpResultBean.HEADBean head = ((BaseHttpResultBean) result).getHEAD();
                if (head == null) {
                    throw new IllegalStateException("reply without HEAD");
                }
                if (!"000".equals(head.getCODE())) {
                    Logger.log("result code = " + head.getCODE() + ", msg = " + head.getMSG());
                }
            }
            return result;
        });
    }
}
