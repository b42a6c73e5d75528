/*
 * Supplies the bank list presenter to Dagger: create keeps the HttpApi and Context providers, and
 * every get() builds a new BankCardSourcePresenterImpl from their current values.
 */
package app.common.presenter;

import android.content.Context;

import app.common.contract.BankCardSourcePresenter;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of the bank list presenter: each get() builds a new one.
 */
public final class BankCardSourcePresenterFactory implements Factory<BankCardSourcePresenter> {

    private final Provider<HttpApi> httpApiProvider;
    private final Provider<Context> contextProvider;

    private BankCardSourcePresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    public static BankCardSourcePresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new BankCardSourcePresenterFactory(httpApiProvider, contextProvider);
    }

    @Override
    public BankCardSourcePresenter get() {
        // Nothing is cached, so two screens asking for this presenter get separate instances, each
        // with its own view field.
        return new BankCardSourcePresenterImpl(httpApiProvider.get(), contextProvider.get());
    }
}
