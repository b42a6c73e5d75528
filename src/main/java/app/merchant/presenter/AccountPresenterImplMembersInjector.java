/*
 * Gives AccountPresenterImpl its two injected fields. injectMembers draws one fresh value from
 * each stored provider per call and passes it to the static setters, the same setters
 * AccountPresenterImplFactory.get calls right after construction. Both paths assign httpApi before
 * context, and neither touches the view field, which stays null until takeView.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the fields directly, so httpApi and context on AccountPresenterImpl must not be private.
 */
public final class AccountPresenterImplMembersInjector implements MembersInjector<AccountPresenterImpl> {
  public Provider<HttpApi> httpApiProvider;
  public Provider<Context> contextProvider;

  public AccountPresenterImplMembersInjector(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
      this.httpApiProvider = httpApiProvider;
      this.contextProvider = contextProvider;
  }

  @Override
  public void injectMembers(AccountPresenterImpl instance) {
      injectHttpApi(instance, httpApiProvider.get());
      injectContext(instance, contextProvider.get());
  }

  public static void injectHttpApi(AccountPresenterImpl instance, HttpApi httpApi) {
    instance.httpApi = httpApi;
  }

  public static void injectContext(AccountPresenterImpl instance, Context context) {
    instance.context = context;
  }
}
