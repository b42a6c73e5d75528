/*
 * Assigns PayPresenter's injected fields. injectMembers reads httpApi and then context from its
 * providers on each call. The static setters are shared with PayPresenterFactory, which passes the
 * values directly without creating this injector.
 */
package app.feature.user.mine;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayPresenterMembersInjector implements MembersInjector<PayPresenter> {
      private final Provider<HttpApi> httpApiProvider;
      private final Provider<Context> contextProvider;

      public PayPresenterMembersInjector(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
          this.httpApiProvider = httpApiProvider;
          this.contextProvider = contextProvider;
      }

      @Override
      public void injectMembers(PayPresenter instance) {
          injectHttpApi(instance, httpApiProvider.get());
          injectContext(instance, contextProvider.get());
      }

      /**
       * A direct field write with no checks. A null HttpApi is stored as given.
       */
      public static void injectHttpApi(PayPresenter instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
      }

      public static void injectContext(PayPresenter instance, Context context) {
        instance.context = context;
      }
    }
