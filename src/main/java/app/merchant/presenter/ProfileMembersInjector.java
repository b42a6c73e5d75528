package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.HttpApi2;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of MerchantPresenter2 directly, so those fields must stay non-final and
 * reachable from this package.
 */
public final class ProfileMembersInjector implements MembersInjector<MerchantPresenter2> {
    public Provider<HttpApi> httpApiProvider;
    public Provider<HttpApi2> httpApi2Provider;
    public Provider<Context> contextProvider;

    public ProfileMembersInjector(Provider<HttpApi> httpApiProvider, Provider<HttpApi2> httpApi2Provider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.httpApi2Provider = httpApi2Provider;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(MerchantPresenter2 instance) {
        injectHttpApi(instance, httpApiProvider.get());
        injectHttpApi2(instance, httpApi2Provider.get());
        injectContext(instance, contextProvider.get());
    }


    public static void injectHttpApi(MerchantPresenter2 instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
    }

    public static void injectHttpApi2(MerchantPresenter2 instance, HttpApi2 httpApi2) {
        instance.httpApi2 = httpApi2;
    }

    public static void injectContext(MerchantPresenter2 instance, Context context) {
        instance.context = context;
    }
}
