/*
 * Builds BankCardPresenter instances for Dagger. get() calls the no-argument constructor, then
 * sets httpApi and context from the two providers through BankCardPresenterImplMembersInjector's
 * static setters. Nothing is cached, so every get() creates a new presenter and reads both
 * providers again.
 */
package app.account.presenter;

import android.content.Context;

import app.common.contract.BankCardPresenter;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankCardPresenterImplFactory implements Factory<BankCardPresenter> {
  public final Provider<HttpApi> httpApiProvider;

  public final Provider<Context> contextProvider;

  public BankCardPresenterImplFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public BankCardPresenterImpl get() {
    BankCardPresenterImpl instance = new BankCardPresenterImpl();
    BankCardPresenterImplMembersInjector.injectHttpApi(instance, httpApiProvider.get());
    BankCardPresenterImplMembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static BankCardPresenterImplFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new BankCardPresenterImplFactory(httpApiProvider, contextProvider);
  }
}
