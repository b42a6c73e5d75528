/*
 * Dagger's source of the base HttpUrl: each get() asks GlobalConfigModule again, and a base URL
 * never set on its Builder makes get() throw a NullPointerException with the message below.
 */
package com.yf.module_basetool.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.HttpUrl;

/**
 * Dagger factory for GlobalConfigModule.provideBaseUrl.
 */
public final class GlobalConfigModule_ProvideBaseUrlFactory implements Factory<HttpUrl> {
  public final GlobalConfigModule module;

  public GlobalConfigModule_ProvideBaseUrlFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public HttpUrl get() {
    return Preconditions.checkNotNull(module.provideBaseUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalConfigModule_ProvideBaseUrlFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideBaseUrlFactory(module);
  }
}
