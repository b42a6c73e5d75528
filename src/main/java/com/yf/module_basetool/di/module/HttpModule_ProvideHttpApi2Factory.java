/*
 * Turns a Retrofit into the HttpApi2 service for Dagger. get() first draws a Retrofit from
 * retrofitProvider, so whatever that provider returns decides the client and base URL the service
 * uses, then hands it to HttpModule.provideHttpApi2. A null service makes get() throw a
 * NullPointerException.
 */
package com.yf.module_basetool.di.module;

import com.yf.module_basetool.http.request.HttpApi2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Dagger factory for HttpModule.provideHttpApi2.
 */
public final class HttpModule_ProvideHttpApi2Factory implements Factory<HttpApi2> {
  public final HttpModule module;
  public final Provider<Retrofit> retrofitProvider;

  public HttpModule_ProvideHttpApi2Factory(HttpModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public HttpApi2 get() {
    return Preconditions.checkNotNull(module.provideHttpApi2(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvideHttpApi2Factory create(HttpModule module, Provider<Retrofit> retrofitProvider) {
    return new HttpModule_ProvideHttpApi2Factory(module, retrofitProvider);
  }
}
