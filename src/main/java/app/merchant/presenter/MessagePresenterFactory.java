package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds MessagePresenter by no-arg construction followed by field injection.
 */
public final class MessagePresenterFactory implements Factory<app.contract2.FeedbackPresenter> {

  public final Provider<HttpApi> httpApiProvider;
  public final Provider<Context> contextProvider;

  public MessagePresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MessagePresenter get() {
    // Each call returns a fresh instance. Its view is null until takeView, so it cannot submit
    // before that.
    MessagePresenter instance = new MessagePresenter();
    MessagePresenterMembersInjector.injectHttpApi(instance, httpApiProvider.get());
    MessagePresenterMembersInjector.injectContext(instance, contextProvider.get());
    return instance;

  }

  public static MessagePresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new MessagePresenterFactory(httpApiProvider, contextProvider);
  }
}
