package com.yf.module_basetool.x5webview.dagger;

import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;

import dagger.android.AndroidInjector;

/**
 * Declares the web page screen's subcomponent, keyed in the application's activity injector map.
 */
public abstract class BaseLibModule_ActPublicX5WebView {

    private BaseLibModule_ActPublicX5WebView() {
    }

    public interface PublicX5WebViewActivitySubcomponent extends AndroidInjector<PublicX5WebViewActivity> {

        abstract class Builder extends AndroidInjector.Builder<PublicX5WebViewActivity> {
        }
    }
}
