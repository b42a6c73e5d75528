/*
 * Serves the MessagePresenter binding: get() makes a new MessagePresenterImpl and fills its
 * httpApi and context from the two providers, with one get() on each and no caching between calls.
 */
package app.generaluser.presenter.home;

import android.content.Context;

import app.contract2.MessagePresenter;
import app.merchant.presenter.MessagePresenterImpl;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MessagePresenterImpl for ActUserMainDiscountRecorder: a new presenter on every get(), its view null until takeView.
 */
public final class DiscountRecorderPresenterFactory implements Factory<MessagePresenter> {

    /**
     * Kept as providers rather than values, so each presenter built here takes whatever HttpApi
     * and Context the graph supplies at that call.
     */
    public final Provider<HttpApi> httpApiProvider;
    public final Provider<Context> contextProvider;

    public DiscountRecorderPresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public MessagePresenterImpl get() {
        MessagePresenterImpl instance = new MessagePresenterImpl();
        instance.httpApi = httpApiProvider.get();
        instance.context = contextProvider.get();
        return instance;
    }

    public static DiscountRecorderPresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        // Static shortcut for the constructor, taking the providers in the same order.
        return new DiscountRecorderPresenterFactory(httpApiProvider, contextProvider);
    }
}
