/*
 * Produces a Retrofit for Dagger through HttpModule.provideRetrofit. On each get() it draws a
 * Retrofit.Builder, an OkHttpClient and the base HttpUrl from its three providers, in that order,
 * and passes them to the module, keeping nothing afterwards. It differs from
 * HttpModule_ProvideRetrofit2Factory only in the module method it calls. A null result becomes a
 * NullPointerException carrying the message shown.
 */
package com.yf.module_basetool.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger factory for HttpModule.provideRetrofit.
 */
public final class HttpModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  public final HttpModule module;
  public final Provider<Retrofit.Builder> builderProvider;
  public final Provider<OkHttpClient> clientProvider;
  public final Provider<HttpUrl> httpUrlProvider;

  public HttpModule_ProvideRetrofitFactory(HttpModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> httpUrlProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
    this.httpUrlProvider = httpUrlProvider;
  }

  @Override
  public Retrofit get() {
    return Preconditions.checkNotNull(module.provideRetrofit(builderProvider.get(), clientProvider.get(), httpUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvideRetrofitFactory create(HttpModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider, Provider<HttpUrl> httpUrlProvider) {
    return new HttpModule_ProvideRetrofitFactory(module, builderProvider, clientProvider, httpUrlProvider);
  }
}
