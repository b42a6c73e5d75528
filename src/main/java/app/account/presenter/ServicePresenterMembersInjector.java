/*
 * Fills the httpApi and context fields of an existing ServicePresenter. injectMembers takes one
 * value from each provider and writes it through the static setters. ServicePresenterFactory uses
 * those same setters on the instances it creates.
 */
package app.account.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServicePresenterMembersInjector implements MembersInjector<ServicePresenter> {
  @Override
  public void injectMembers(ServicePresenter instance) {
    injectHttpApi(instance, httpApiProvider.get());
    injectContext(instance, contextProvider.get());
  }

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public ServicePresenterMembersInjector(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  public static void injectHttpApi(ServicePresenter instance, HttpApi httpApi) {
    instance.httpApi = httpApi;
  }

  public static void injectContext(ServicePresenter instance, Context context) {
    instance.context = context;
  }
}
