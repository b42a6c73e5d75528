/*
 * Builds a fresh AccountPresenterImpl on every get() call, filling its HttpApi and Context fields
 * through AccountPresenterImplMembersInjector. It implements dagger.internal.Factory, stores the
 * two providers at construction and asks each one for a value on every call.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AccountPresenterImplFactory implements Factory<app.contract.AccountPresenter> {
  public final Provider<HttpApi> httpApiProvider;
  public final Provider<Context> contextProvider;

  public AccountPresenterImplFactory(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountPresenterImpl get() {
    // A new presenter is created per call, and nothing is cached between calls.
    AccountPresenterImpl instance = new AccountPresenterImpl();
    AccountPresenterImplMembersInjector.injectHttpApi(instance, httpApiProvider.get());
    AccountPresenterImplMembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static AccountPresenterImplFactory create(
      Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new AccountPresenterImplFactory(httpApiProvider, contextProvider);
  }
}
