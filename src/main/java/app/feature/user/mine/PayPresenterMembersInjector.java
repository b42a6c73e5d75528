package app.feature.user.mine;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

/**
 * Static setters for PayPresenter's public fields. Those fields must stay non-final for these
 * writes.
 */
public final class PayPresenterMembersInjector implements MembersInjector<PayPresenter> {

      public static void injectHttpApi(PayPresenter instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
      }

      public static void injectContext(PayPresenter instance, Context context) {
        instance.context = context;
      }
    }
