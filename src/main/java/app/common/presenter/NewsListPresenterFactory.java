/*
 * Hands Dagger a way to make message list presenters: create keeps the HttpApi and Context
 * providers, and get reads one value from each and builds a NewsListPresenterImpl with them.
 */
package app.common.presenter;

import android.content.Context;

import app.common.contract.NewsListPresenter;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of the message list presenter: each get() builds a new one.
 */
public final class NewsListPresenterFactory implements Factory<NewsListPresenter> {

    private final Provider<HttpApi> httpApiProvider;
    private final Provider<Context> contextProvider;

    /**
     * Private; only create builds the factory, and the providers are not called until get.
     */
    private NewsListPresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    public static NewsListPresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new NewsListPresenterFactory(httpApiProvider, contextProvider);
    }

    @Override
    public NewsListPresenter get() {
        return new NewsListPresenterImpl(httpApiProvider.get(), contextProvider.get());
    }
}
