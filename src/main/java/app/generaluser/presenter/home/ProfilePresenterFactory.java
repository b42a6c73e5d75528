/*
 * Satisfies the ProfilePresenter binding with a NameChangeRecordPresenter, a type whose name
 * differs from the interface it is bound to. get() creates one and copies a fresh provider result
 * for httpApi and context into it, never reusing an earlier presenter.
 */
package app.generaluser.presenter.home;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import javax.inject.Provider;

import app.contract2.ProfilePresenter;
import app.merchant.presenter.NameChangeRecordPresenter;
import dagger.internal.Factory;

/**
 * Builds the presenter of the merchant short-name change records (MerchantNameUpList): a new NameChangeRecordPresenter per get(), its fields set from the providers.
 */
public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {

    public final Provider<HttpApi> httpApiProvider;
    public final Provider<Context> contextProvider;

    public ProfilePresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public NameChangeRecordPresenter get() {
        // The declared return type is the concrete class, which the override may narrow from
        // ProfilePresenter.
        NameChangeRecordPresenter instance = new NameChangeRecordPresenter();
        instance.httpApi = httpApiProvider.get();
        instance.context = contextProvider.get();
        return instance;
    }

    public static ProfilePresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new ProfilePresenterFactory(httpApiProvider, contextProvider);
    }
}
