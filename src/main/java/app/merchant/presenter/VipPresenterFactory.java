/*
 * Creates one VipPresenter per get call: it constructs the presenter, then sets httpApi and
 * context from the providers in that order. create is a static shortcut to the constructor that
 * does not build a presenter.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds VipPresenter. Its fields are set through VipPresenterMembersInjector.
 */
public final class VipPresenterFactory implements Factory<app.contract2.AddressPresenter> {

  public final Provider<HttpApi> httpApiProvider;
  public final Provider<Context> contextProvider;

  public VipPresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public VipPresenter get() {
    VipPresenter instance = new VipPresenter();
          VipPresenterMembersInjector.injectHttpApi(instance, httpApiProvider.get());
          VipPresenterMembersInjector.injectContext(instance, contextProvider.get());
    return instance;

  }

  public static VipPresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new VipPresenterFactory(httpApiProvider, contextProvider);
  }
}
