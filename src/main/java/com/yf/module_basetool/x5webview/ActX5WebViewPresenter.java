package com.yf.module_basetool.x5webview;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

/**
 * Presenter of the web page screen. The page makes its own requests, so the presenter only holds
 * the screen while it is shown.
 */
public class ActX5WebViewPresenter implements ActX5WebViewContract.Action {

    public final Context context;
    public final HttpApi httpApi;
    public ActX5WebViewContract.View view;

    public ActX5WebViewPresenter(Context context, HttpApi httpApi) {
        this.context = context;
        this.httpApi = httpApi;
    }

    @Override
    public void takeView(ActX5WebViewContract.View view) {
        this.view = view;
    }

    @Override
    public void dropView() {
        view = null;
    }
}
