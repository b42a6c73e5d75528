package app.feature.user.mine;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

/**
 * Static setters that write DevicePresenter's public fields directly, so those fields must stay
 * non-final.
 */
public final class DevicePresenterMembersInjector implements MembersInjector<DevicePresenter> {

      public static void injectHttpApi(DevicePresenter instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
      }

      public static void injectContext(DevicePresenter instance, Context context) {
        instance.context = context;
      }

}
