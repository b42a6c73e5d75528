/*
 * Builds PersonalPresenter instances for Dagger. get() calls the no-argument constructor, then
 * sets httpApi and context from the two providers through PersonalPresenterImplMembersInjector's
 * static setters. Nothing is cached, so every get() creates a new presenter and reads both
 * providers again.
 */
package app.account.presenter;

import android.content.Context;

import app.common.contract.PersonalPresenter;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PersonalPresenterImplFactory implements Factory<PersonalPresenter> {
  public final Provider<HttpApi> httpApiProvider;

  public final Provider<Context> contextProvider;

  public PersonalPresenterImplFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PersonalPresenterImpl get() {
    PersonalPresenterImpl instance = new PersonalPresenterImpl();
    PersonalPresenterImplMembersInjector.injectHttpApi(instance, httpApiProvider.get());
    PersonalPresenterImplMembersInjector.injectContext(instance, contextProvider.get());
    return instance;
  }

  public static PersonalPresenterImplFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new PersonalPresenterImplFactory(httpApiProvider, contextProvider);
  }
}
