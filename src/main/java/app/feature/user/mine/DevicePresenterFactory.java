/*
 * Builds DevicePresenter instances for the injection graph. get calls the no-arg constructor, then
 * sets httpApi and context from the two providers through DevicePresenterMembersInjector's static
 * setters, httpApi first. Each get call returns a new presenter and reads each provider once.
 */
package app.feature.user.mine;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DevicePresenterFactory implements Factory<app.generaluser.contract.mine.DeviceContract> {

  public final Provider<HttpApi> httpApiProvider;
  public final Provider<Context> contextProvider;

  public DevicePresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    this.httpApiProvider = httpApiProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DevicePresenter get() {
    DevicePresenter instance = new DevicePresenter();
    DevicePresenterMembersInjector.injectHttpApi(instance, httpApiProvider.get());
    DevicePresenterMembersInjector.injectContext(instance, contextProvider.get());
    return instance;

  }

  /**
   * Only wraps the providers. No presenter exists until get is called.
   */
  public static DevicePresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
    return new DevicePresenterFactory(httpApiProvider, contextProvider);
  }
}
