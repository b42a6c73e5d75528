package app.account.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of an existing BankCardPresenterImpl. The factory calls the same static
 * setters, so both paths set the same fields.
 */
public final class BankCardPresenterImplMembersInjector implements MembersInjector<BankCardPresenterImpl> {
  @Override
  public void injectMembers(BankCardPresenterImpl instance) {
    injectHttpApi(instance, httpApiProvider.get());
    injectContext(instance, contextProvider.get());
  }

  private final Provider<HttpApi> httpApiProvider;

  private final Provider<Context> contextProvider;

  public BankCardPresenterImplMembersInjector(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  public static void injectHttpApi(BankCardPresenterImpl instance, HttpApi httpApi) {
    instance.httpApi = httpApi;
  }

  public static void injectContext(BankCardPresenterImpl instance, Context context) {
    instance.context = context;
  }
}
