/*
 * Assembles the OkHttpClient for Dagger from two inputs: a builder from builderProvider and the
 * interceptor list from interceptorsProvider. Both are drawn on each get(), the builder first, and
 * are then handed to HttpModule.provideOkHttpClient, so the client reflects whatever builder and
 * interceptors those providers give at that moment. This factory keeps no client of its own; a
 * null client becomes a NullPointerException with the message shown.
 */
package com.yf.module_basetool.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * Dagger factory for HttpModule.provideOkHttpClient.
 */
public final class HttpModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  public final HttpModule module;
  public final Provider<OkHttpClient.Builder> builderProvider;
  public final Provider<List<Interceptor>> interceptorsProvider;

  public HttpModule_ProvideOkHttpClientFactory(HttpModule module, Provider<OkHttpClient.Builder> builderProvider, Provider<List<Interceptor>> interceptorsProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.interceptorsProvider = interceptorsProvider;
  }

  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(module.provideOkHttpClient(builderProvider.get(), interceptorsProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvideOkHttpClientFactory create(HttpModule module, Provider<OkHttpClient.Builder> builderProvider, Provider<List<Interceptor>> interceptorsProvider) {
    return new HttpModule_ProvideOkHttpClientFactory(module, builderProvider, interceptorsProvider);
  }
}
