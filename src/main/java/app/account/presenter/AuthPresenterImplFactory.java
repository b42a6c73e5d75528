/*
 * Builds AuthPresenter instances for Dagger. get() creates a new AuthPresenterImpl with its
 * no-argument constructor, then sets httpApi and context from the two providers through the
 * members injector's static setters. No instance is kept, so every get() returns a fresh presenter
 * and asks both providers again.
 */
package app.account.presenter;

import android.content.Context;

import app.common.contract.AuthPresenter;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthPresenterImplFactory implements Factory<AuthPresenter> {
  public final Provider<HttpApi> httpApiProvider;

  public final Provider<Context> contextProvider;

  public AuthPresenterImplFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthPresenterImpl get() {
    AuthPresenterImpl instance = new AuthPresenterImpl();
    AuthPresenterImplMembersInjector.injectHttpApi(instance, httpApiProvider.get());
    AuthPresenterImplMembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static AuthPresenterImplFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new AuthPresenterImplFactory(httpApiProvider, contextProvider);
  }
}
