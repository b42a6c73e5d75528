/*
 * Gives Dagger the HttpApi service: each get() takes a Retrofit from retrofitProvider and passes
 * it to HttpModule.provideHttpApi, so the service inherits that Retrofit's client and base URL. No
 * instance is kept between calls, and a null service turns into a NullPointerException with the
 * message shown.
 */
package com.yf.module_basetool.di.module;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for HttpModule.provideHttpApi.
 */
public final class HttpModule_ProvideHttpApiFactory implements Factory<HttpApi> {
  public final HttpModule module;
  public final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideHttpApiFactory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi get() {
    return Preconditions.checkNotNull(module.provideHttpApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvideHttpApiFactory create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideHttpApiFactory(module, retrofitProvider);
  }
}
