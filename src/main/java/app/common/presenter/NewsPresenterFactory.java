/*
 * Hands Dagger a way to make the messages screen presenter: create keeps an HttpApi provider and a
 * Context provider. get returns a new NewsPresenterImpl, which takes no constructor arguments and
 * holds only its view.
 */
package app.common.presenter;

import android.content.Context;

import app.common.contract.NewsPresenter;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of the messages screen presenter: each get() builds a new one.
 */
public final class NewsPresenterFactory implements Factory<NewsPresenter> {

    private final Provider<HttpApi> httpApiProvider;
    private final Provider<Context> contextProvider;

    /**
     * Private; create is the entry point.
     */
    private NewsPresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    public static NewsPresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new NewsPresenterFactory(httpApiProvider, contextProvider);
    }

    @Override
    public NewsPresenter get() {
        return new NewsPresenterImpl();
    }
}
