/*
 * Hands Dagger a way to make forgotten password presenters: create stores the two providers, and
 * get reads one HttpApi and one Context from them and passes both to the
 * ForgetPasswordPresenterImpl constructor.
 */
package app.common.presenter;

import android.content.Context;

import app.common.contract.ForgetPasswordPresenter;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of the forgotten password presenter: each get() builds a new one.
 */
public final class ForgetPasswordPresenterFactory implements Factory<ForgetPasswordPresenter> {

    private final Provider<HttpApi> httpApiProvider;
    private final Provider<Context> contextProvider;

    /**
     * Private, so create is the only way in; the providers are kept but not called until get runs,
     * once per presenter built.
     */
    private ForgetPasswordPresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    public static ForgetPasswordPresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new ForgetPasswordPresenterFactory(httpApiProvider, contextProvider);
    }

    @Override
    public ForgetPasswordPresenter get() {
        return new ForgetPasswordPresenterImpl(httpApiProvider.get(), contextProvider.get());
    }
}
