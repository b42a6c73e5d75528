/*
 * Hands Dagger a way to make message page presenters: create keeps an HttpApi provider and a
 * Context provider, and get reads one value from each and passes them to NewsDetailPresenterImpl.
 */
package app.common.presenter;

import android.content.Context;

import app.common.contract.NewsDetailPresenter;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of the message page presenter: each get() builds a new one.
 */
public final class NewsDetailPresenterFactory implements Factory<NewsDetailPresenter> {

    private final Provider<HttpApi> httpApiProvider;
    private final Provider<Context> contextProvider;

    /**
     * Private; create is the entry point, and the providers are called only in get, once per
     * presenter built.
     */
    private NewsDetailPresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    public static NewsDetailPresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new NewsDetailPresenterFactory(httpApiProvider, contextProvider);
    }

    @Override
    public NewsDetailPresenter get() {
        return new NewsDetailPresenterImpl(httpApiProvider.get(), contextProvider.get());
    }
}
