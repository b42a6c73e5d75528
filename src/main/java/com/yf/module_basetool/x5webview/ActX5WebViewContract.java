package com.yf.module_basetool.x5webview;

import com.yf.module_basetool.base.BasePresenter;

/**
 * The web page screen and its presenter.
 */
public interface ActX5WebViewContract {

    interface View {
    }

    interface Action extends BasePresenter<View> {
    }
}
