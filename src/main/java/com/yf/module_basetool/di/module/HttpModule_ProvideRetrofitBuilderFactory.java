/*
 * Gives Dagger a Retrofit.Builder from HttpModule.provideRetrofitBuilder. This factory holds no
 * builder, so each get() asks the module again; a null builder makes get() throw a
 * NullPointerException with the message shown.
 */
package com.yf.module_basetool.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Dagger factory for HttpModule.provideRetrofitBuilder.
 */
public final class HttpModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  public final HttpModule module;

  public HttpModule_ProvideRetrofitBuilderFactory(HttpModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    return Preconditions.checkNotNull(module.provideRetrofitBuilder(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static HttpModule_ProvideRetrofitBuilderFactory create(HttpModule module) {
    return new HttpModule_ProvideRetrofitBuilderFactory(module);
  }
}
