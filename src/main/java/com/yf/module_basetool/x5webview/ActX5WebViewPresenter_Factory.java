/*
 * Builds a new presenter on each get(), asking the two providers for their values only at that
 * moment.
 */
package com.yf.module_basetool.x5webview;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Makes the web page screen's presenter from the application's context and HttpApi.
 */
public final class ActX5WebViewPresenter_Factory implements Factory<ActX5WebViewContract.Action> {

    private final Provider<Context> contextProvider;
    private final Provider<HttpApi> httpApiProvider;

    private ActX5WebViewPresenter_Factory(Provider<Context> contextProvider, Provider<HttpApi> httpApiProvider) {
        this.contextProvider = contextProvider;
        this.httpApiProvider = httpApiProvider;
    }

    /**
     * This is the only way to obtain the factory, since the constructor is private.
     */
    public static ActX5WebViewPresenter_Factory create(Provider<Context> contextProvider, Provider<HttpApi> httpApiProvider) {
        return new ActX5WebViewPresenter_Factory(contextProvider, httpApiProvider);
    }

    @Override
    public ActX5WebViewContract.Action get() {
        // Each call yields a separate presenter, because no instance is cached here.
        return new ActX5WebViewPresenter(contextProvider.get(), httpApiProvider.get());
    }
}
