/*
 * Binds CouponPresenter to RecordPresenter: get() builds a new RecordPresenter and sets its public
 * httpApi and context from the providers. Each screen that asks gets an independent presenter with
 * whatever instances the providers hand back.
 */
package app.generaluser.presenter.home;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import javax.inject.Provider;

import app.contract2.CouponPresenter;
import app.merchant.presenter.RecordPresenter;
import dagger.internal.Factory;

/**
 * Builds the presenter of the two record lists (ActUserTransactionRecord, PayActUserTransactionRecord): a new RecordPresenter per get(), its fields set from the providers.
 */
public final class TransactionRecordPresenterFactory implements Factory<CouponPresenter> {

    public final Provider<HttpApi> httpApiProvider;
    public final Provider<Context> contextProvider;

    public TransactionRecordPresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Narrows the return type from CouponPresenter to RecordPresenter, so callers holding this
     * factory directly get the concrete class without a cast.
     */
    @Override
    public RecordPresenter get() {
        RecordPresenter instance = new RecordPresenter();
        instance.httpApi = httpApiProvider.get();
        instance.context = contextProvider.get();
        return instance;
    }

    public static TransactionRecordPresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new TransactionRecordPresenterFactory(httpApiProvider, contextProvider);
    }
}
