package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

/**
 * Sets the fields directly, so httpApi and context on AccountBean must not be private.
 */
public final class MerchantPresenterMembersInjector implements MembersInjector<AccountBean> {
  public static void injectHttpApi(AccountBean instance, HttpApi httpApi) {
    instance.httpApi = httpApi;
  }

  public static void injectContext(AccountBean instance, Context context) {
    instance.context = context;
  }
}
