/*
 * Writes httpApi, httpApi2 and context into an existing MerchantPresenter. injectMembers pulls one
 * value from each stored provider and passes it to the matching static method.
 * MerchantPresenterFactory also calls those static methods directly with values it has already
 * fetched. The static methods only assign the field and do not check for null.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.HttpApi2;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantPresenterMembersInjector implements MembersInjector<MerchantPresenter> {
    public Provider<HttpApi> httpApiProvider;
    public Provider<HttpApi2> httpApi2Provider;
    public Provider<Context> contextProvider;

    public MerchantPresenterMembersInjector(Provider<HttpApi> httpApiProvider, Provider<HttpApi2> httpApi2Provider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.httpApi2Provider = httpApi2Provider;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(MerchantPresenter instance) {
        // Fields are set in the order httpApi, httpApi2, context; if a later provider throws, the
        // earlier fields stay assigned.
        injectHttpApi(instance, httpApiProvider.get());
        injectHttpApi2(instance, httpApi2Provider.get());
        injectContext(instance, contextProvider.get());
    }


    /**
     * A direct field write, so MerchantPresenter's fields must be reachable from this package.
     */
    public static void injectHttpApi(MerchantPresenter instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
    }

    public static void injectHttpApi2(MerchantPresenter instance, HttpApi2 httpApi2) {
        instance.httpApi2 = httpApi2;
    }

    public static void injectContext(MerchantPresenter instance, Context context) {
        instance.context = context;
    }
}
