/*
 * Hands Dagger a way to make settings presenters: create keeps an HttpApi provider and a Context
 * provider. Each get reads one of each and passes them to the MinePresenterImpl constructor, so
 * the presenter holds whatever the providers yield at that call.
 */
package app.common.presenter;

import android.content.Context;

import app.common.contract.MinePresenter;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory of the settings and account safety presenter: each get() builds a new one.
 */
public final class MinePresenterFactory implements Factory<MinePresenter> {

    private final Provider<HttpApi> httpApiProvider;
    private final Provider<Context> contextProvider;

    /**
     * Private; callers go through create.
     */
    private MinePresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    public static MinePresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new MinePresenterFactory(httpApiProvider, contextProvider);
    }

    @Override
    public MinePresenter get() {
        return new MinePresenterImpl(httpApiProvider.get(), contextProvider.get());
    }
}
