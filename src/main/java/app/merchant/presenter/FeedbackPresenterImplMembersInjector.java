/*
 * Gives FeedbackPresenterImpl its HttpApi and Context. injectMembers draws one value from each
 * stored provider per call and passes it to the static setters, the same ones
 * FeedbackPresenterImplFactory.get calls after construction. Only these two fields are set here.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Static setters that write FeedbackPresenterImpl's public fields directly. Renaming those fields or
 * making them final breaks these setters.
 */
public final class FeedbackPresenterImplMembersInjector implements MembersInjector<FeedbackPresenterImpl> {
      public Provider<HttpApi> httpApiProvider;
      public Provider<Context> contextProvider;

      public FeedbackPresenterImplMembersInjector(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
          this.httpApiProvider = httpApiProvider;
          this.contextProvider = contextProvider;
      }

      @Override
      public void injectMembers(FeedbackPresenterImpl instance) {
          // httpApi is assigned before context. Neither setter checks its argument, so a provider
          // that returns null leaves that field null.
          injectHttpApi(instance, httpApiProvider.get());
          injectContext(instance, contextProvider.get());
      }


      public static void injectHttpApi(FeedbackPresenterImpl instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
      }

      public static void injectContext(FeedbackPresenterImpl instance, Context context) {
        instance.context = context;
      }
    }
