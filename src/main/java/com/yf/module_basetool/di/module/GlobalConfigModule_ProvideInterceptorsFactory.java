/*
 * Gives Dagger the interceptor list held by GlobalConfigModule, the same list object on every
 * get(), not a copy. An empty list passes; only a null list makes get() throw a
 * NullPointerException with the message shown.
 */
package com.yf.module_basetool.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import okhttp3.Interceptor;

/**
 * Dagger factory for GlobalConfigModule.provideInterceptors.
 */
public final class GlobalConfigModule_ProvideInterceptorsFactory implements Factory<List<Interceptor>> {
  public final GlobalConfigModule module;

  public GlobalConfigModule_ProvideInterceptorsFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public List<Interceptor> get() {
    return Preconditions.checkNotNull(module.provideInterceptors(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalConfigModule_ProvideInterceptorsFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideInterceptorsFactory(module);
  }
}
