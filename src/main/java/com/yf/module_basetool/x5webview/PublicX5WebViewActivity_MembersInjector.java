package com.yf.module_basetool.x5webview;

/**
 * Sets PublicX5WebViewActivity's injected presenter, as the application component calls it.
 */
public final class PublicX5WebViewActivity_MembersInjector {

    private PublicX5WebViewActivity_MembersInjector() {
    }

    public static void injectAction(PublicX5WebViewActivity instance, ActX5WebViewContract.Action action) {
        instance.action = action;
    }
}
