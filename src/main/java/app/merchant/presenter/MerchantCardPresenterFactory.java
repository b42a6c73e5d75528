/*
 * Creates MerchantCardPresenter instances for the dependency-injection graph: create wraps three
 * providers, and get constructs a bare presenter and then sets its HTTP clients and Context
 * through the static setters of MerchantCardPresenterMembersInjector, the same setters that
 * class's injectMembers uses.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.HttpApi2;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a new MerchantCardPresenter on every get(); nothing here caches the instance.
 */
public final class MerchantCardPresenterFactory implements Factory<app.contract2.MediaPresenter> {
  /**
   * Each provider is asked once per get(), so every presenter receives whatever instance its
   * provider hands out at that moment.
   */
  public final Provider<HttpApi> httpApiProvider;
  public final Provider<HttpApi2> httpApi2Provider;

  public final Provider<Context> contextProvider;
  public MerchantCardPresenterFactory(Provider<HttpApi> httpApiProvider,Provider<HttpApi2> httpApi2Provider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.httpApi2Provider = httpApi2Provider;
    this.contextProvider = contextProvider;
  }
  public static MerchantCardPresenterFactory create(Provider<HttpApi> httpApiProvider,Provider<HttpApi2> httpApi2Provider,
      Provider<Context> contextProvider) {
    return new MerchantCardPresenterFactory(httpApiProvider,httpApi2Provider, contextProvider);
  }
  @Override
  public MerchantCardPresenter get() {
    // Fields are injected only after construction, so the constructor must not use httpApi,
    // httpApi2 or context.
    MerchantCardPresenter instance = new MerchantCardPresenter();
    // The three setters are independent of each other; their order here only decides which
    // provider is queried first.
    MerchantCardPresenterMembersInjector.injectHttpApi(instance, httpApiProvider.get());
    MerchantCardPresenterMembersInjector.injectHttpApi2(instance, httpApi2Provider.get());
    MerchantCardPresenterMembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }
}
