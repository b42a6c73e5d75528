/*
 * Hands Dagger a way to make password change presenters from the app.account package, typed here
 * as the PasswordPresenter contract. get builds the presenter with its no-argument constructor and
 * then sets its httpApi and context fields from the providers. Those fields must therefore stay
 * non-final and public.
 */
package app.common.presenter;

import android.content.Context;

import app.account.presenter.PasswordPresenterImpl;
import app.common.contract.PasswordPresenter;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of the password change presenter: each get() builds a new one.
 */
public final class PasswordPresenterFactory implements Factory<PasswordPresenter> {

    private final Provider<HttpApi> httpApiProvider;
    private final Provider<Context> contextProvider;

    private PasswordPresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    public static PasswordPresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new PasswordPresenterFactory(httpApiProvider, contextProvider);
    }

    @Override
    public PasswordPresenter get() {
        // The presenter has httpApi and context unset until the next two lines run.
        PasswordPresenterImpl instance = new PasswordPresenterImpl();
        instance.httpApi = httpApiProvider.get();
        instance.context = contextProvider.get();
        return instance;
    }
}
