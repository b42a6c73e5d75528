/*
 * Fills the three injected fields of an existing MerchantCardPresenter. injectMembers reads one
 * value from each provider and passes it to the matching static setter, and the factory calls
 * those same setters right after construction, so both paths leave the presenter in the same
 * state.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.HttpApi2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of MerchantCardPresenter directly, so those fields must stay non-final and
 * reachable from this package.
 */
public final class MerchantCardPresenterMembersInjector implements MembersInjector<MerchantCardPresenter> {
    public Provider<HttpApi> httpApiProvider;
    public Provider<HttpApi2> httpApi2Provider;
    public Provider<Context> contextProvider;

    public MerchantCardPresenterMembersInjector(Provider<HttpApi> httpApiProvider, Provider<HttpApi2> httpApi2Provider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.httpApi2Provider = httpApi2Provider;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(MerchantCardPresenter instance) {
        // Calling injectMembers again replaces all three fields with fresh provider values.
        injectHttpApi(instance, httpApiProvider.get());
        injectHttpApi2(instance, httpApi2Provider.get());
        injectContext(instance, contextProvider.get());
    }


    /**
     * A plain field assignment with no check, so a null argument leaves the field null.
     */
    public static void injectHttpApi(MerchantCardPresenter instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
    }

    public static void injectHttpApi2(MerchantCardPresenter instance, HttpApi2 httpApi2) {
        instance.httpApi2 = httpApi2;
    }

    public static void injectContext(MerchantCardPresenter instance, Context context) {
        instance.context = context;
    }
}
