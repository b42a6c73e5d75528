/*
 * Gives Dagger an HttpApiUrl from GlobalConfigModule. This factory keeps nothing, so each get()
 * builds a new HttpApiUrl from the module's base URL; a null result becomes a NullPointerException
 * with the message shown.
 */
package com.yf.module_basetool.di.module;

import com.yf.module_basetool.http.request.HttpApiUrl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for GlobalConfigModule.provideHttpConstUrl.
 */
public final class GlobalConfigModule_ProvideHttpConstUrlFactory implements Factory<HttpApiUrl> {
  public final GlobalConfigModule module;

  public GlobalConfigModule_ProvideHttpConstUrlFactory(GlobalConfigModule module) {
    this.module = module;
  }

  @Override
  public HttpApiUrl get() {
    return Preconditions.checkNotNull(module.provideHttpConstUrl(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalConfigModule_ProvideHttpConstUrlFactory create(GlobalConfigModule module) {
    return new GlobalConfigModule_ProvideHttpConstUrlFactory(module);
  }
}
