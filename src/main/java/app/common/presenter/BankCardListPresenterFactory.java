/*
 * Supplies the card list presenter to Dagger: create keeps the two providers, and every get()
 * reads both and passes them to a new BankCardListPresenterImpl, so no instance is shared between
 * screens.
 */
package app.common.presenter;

import android.content.Context;

import app.common.contract.BankCardListPresenter;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of the settlement card list presenter: each get() builds a new one.
 */
public final class BankCardListPresenterFactory implements Factory<BankCardListPresenter> {

    private final Provider<HttpApi> httpApiProvider;
    private final Provider<Context> contextProvider;

    private BankCardListPresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    public static BankCardListPresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new BankCardListPresenterFactory(httpApiProvider, contextProvider);
    }

    @Override
    public BankCardListPresenter get() {
        // The providers are read at each call, not at create, so the presenter receives each
        // provider's current value.
        return new BankCardListPresenterImpl(httpApiProvider.get(), contextProvider.get());
    }
}
