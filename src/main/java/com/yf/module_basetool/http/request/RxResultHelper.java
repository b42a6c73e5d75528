package com.yf.module_basetool.http.request;

import com.yf.module_basetool.http.progress.DialogLoading;
import com.yf.module_basetool.utils.ToastTool;

import io.reactivex.ObservableTransformer;
import util.log.Logger;

/**
 * Applied to each reply after SchedulersCompat.IO_TRANSFORMER. Replies go on unchanged, business
 * error codes included: the callers read HEAD.CODE themselves. A reply the server refused (a code
 * other than "000") first closes the please-wait dialog and shows the server's message, so the
 * person sees it and can go on, whatever the caller does with it.
 */
public class RxResultHelper {

    public static <T> ObservableTransformer<T, T> handleResult() {
        return upstream -> upstream.map(result -> {
            if (result instanceof BaseHttpResultBean) {
                BaseHttpResultBean.HEADBean head = ((BaseHttpResultBean) result).getHEAD();
                if (!"000".equals(head.getCODE())) {
                    Logger.log("result code = " + head.getCODE() + ", msg = " + head.getMSG());
                    DialogLoading.closeShown();
                    ToastTool.showToastShort(head.getMSG());
                }
            }
            return result;
        });
    }
}
