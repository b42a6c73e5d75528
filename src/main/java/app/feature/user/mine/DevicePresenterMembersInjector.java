/*
 * Assigns DevicePresenter's two injected fields. injectMembers reads httpApi and then context from
 * the providers on every call. The static injectHttpApi and injectContext setters are also called
 * directly by DevicePresenterFactory, which supplies the values without an injector instance.
 */
package app.feature.user.mine;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicePresenterMembersInjector implements MembersInjector<DevicePresenter> {
      private final Provider<HttpApi> httpApiProvider;
      private final Provider<Context> contextProvider;

      public DevicePresenterMembersInjector(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
          this.httpApiProvider = httpApiProvider;
          this.contextProvider = contextProvider;
      }

      @Override
      public void injectMembers(DevicePresenter instance) {
          injectHttpApi(instance, httpApiProvider.get());
          injectContext(instance, contextProvider.get());
      }

      /**
       * A plain field write. Whatever value is passed, including null, is stored as is.
       */
      public static void injectHttpApi(DevicePresenter instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
      }

      public static void injectContext(DevicePresenter instance, Context context) {
        instance.context = context;
      }

}
