/*
 * Supplies the CreditCardValidatePresenter binding with the concrete
 * CreditCardValidatePresenterImpl from this package. Each get() builds a new one and sets its
 * httpApi and context from the providers rather than through field injection.
 */
package app.generaluser.presenter.home;

import android.content.Context;

import app.generaluser.contract.home.CreditCardValidatePresenter;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds CreditCardValidatePresenterImpl for ActUserCreditCardValidate: a new presenter on every get(), its view null until takeView.
 */
public final class CreditCardValidatePresenterFactory implements Factory<CreditCardValidatePresenter> {

    public final Provider<HttpApi> httpApiProvider;
    public final Provider<Context> contextProvider;

    public CreditCardValidatePresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public CreditCardValidatePresenterImpl get() {
        CreditCardValidatePresenterImpl instance = new CreditCardValidatePresenterImpl();
        // message() reads SP_CustomerId through context, and checkCode, register and sendCode each
        // call httpApi, so both fields must be set before any of them runs.
        instance.httpApi = httpApiProvider.get();
        instance.context = contextProvider.get();
        return instance;
    }

    public static CreditCardValidatePresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new CreditCardValidatePresenterFactory(httpApiProvider, contextProvider);
    }
}
