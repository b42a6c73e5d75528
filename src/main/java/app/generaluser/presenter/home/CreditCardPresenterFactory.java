/*
 * Hands out a new DeleteCardPresenterImpl on each get(), filling its httpApi and context fields
 * from the two providers after the no-argument constructor has run. The factory holds only the
 * providers, so presenters never share state through it.
 */
package app.generaluser.presenter.home;

import android.content.Context;

import app.generaluser.contract.home.DeletePresenter;
import app.merchant.presenter.DeleteCardPresenterImpl;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DeleteCardPresenterImpl for ActUserCreditCard: a new presenter on every get(), its view null until takeView.
 */
public final class CreditCardPresenterFactory implements Factory<DeletePresenter> {

    public final Provider<HttpApi> httpApiProvider;
    public final Provider<Context> contextProvider;

    public CreditCardPresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public DeleteCardPresenterImpl get() {
        // The constructor runs before the two assignments below, so those fields are still null
        // while it executes.
        DeleteCardPresenterImpl instance = new DeleteCardPresenterImpl();
        instance.httpApi = httpApiProvider.get();
        instance.context = contextProvider.get();
        return instance;
    }

    public static CreditCardPresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new CreditCardPresenterFactory(httpApiProvider, contextProvider);
    }
}
