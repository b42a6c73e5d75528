/*
 * Supplies RegisterPresenter as a ServicePresenter, which get() may declare because
 * ServicePresenter is a RegisterPresenter subtype. get() constructs the presenter, sets httpApi
 * and context from the providers through ServicePresenterMembersInjector's static setters, and
 * returns it. Nothing is cached, so every call yields a new instance.
 */
package app.account.presenter;

import android.content.Context;

import app.contract2.RegisterPresenter;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServicePresenterFactory implements Factory<RegisterPresenter> {
  public final Provider<HttpApi> httpApiProvider;

  public final Provider<Context> contextProvider;

  public ServicePresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ServicePresenter get() {
    ServicePresenter instance = new ServicePresenter();
    ServicePresenterMembersInjector.injectHttpApi(instance, httpApiProvider.get());
    ServicePresenterMembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static ServicePresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new ServicePresenterFactory(httpApiProvider, contextProvider);
  }
}
