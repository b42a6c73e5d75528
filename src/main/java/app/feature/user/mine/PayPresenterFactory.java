/*
 * Builds PayPresenter instances for the injection graph. get calls the no-arg constructor, then
 * assigns httpApi and context from the providers through PayPresenterMembersInjector's static
 * setters, in that order. Every get call yields a new presenter.
 */
package app.feature.user.mine;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPresenterFactory implements Factory<app.generaluser.contract.cash.PayContract> {

  public final Provider<HttpApi> httpApiProvider;
  public final Provider<Context> contextProvider;

  public PayPresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PayPresenter get() {
    PayPresenter instance = new PayPresenter();
    PayPresenterMembersInjector.injectHttpApi(instance, httpApiProvider.get());
    PayPresenterMembersInjector.injectContext(instance, contextProvider.get());
    return instance;

  }

  /**
   * Static creator that only stores the providers. Nothing is built until get runs.
   */
  public static PayPresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new PayPresenterFactory(httpApiProvider, contextProvider);
  }
}
