/*
 * Supplies a new FeedbackPresenterImpl to the injection graph on each get call. The presenter's
 * httpApi and context are set from the two providers through
 * FeedbackPresenterImplMembersInjector's static setters, httpApi first. Reading the providers only
 * inside get means each instance receives whatever the providers return at that moment.
 */
package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds FeedbackPresenterImpl by no-arg construction followed by field injection.
 */
public final class FeedbackPresenterImplFactory implements Factory<app.contract2.FeedbackPresenter> {

  public final Provider<HttpApi> httpApiProvider;
  public final Provider<Context> contextProvider;

  public FeedbackPresenterImplFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public FeedbackPresenterImpl get() {
    FeedbackPresenterImpl instance = new FeedbackPresenterImpl();
    FeedbackPresenterImplMembersInjector.injectHttpApi(instance, httpApiProvider.get());
    FeedbackPresenterImplMembersInjector.injectContext(instance, contextProvider.get());
    return instance;

  }

  /**
   * Only wraps the two providers in a new factory. No presenter is created until get is called.
   */
  public static FeedbackPresenterImplFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new FeedbackPresenterImplFactory(httpApiProvider, contextProvider);
  }
}
