/*
 * Builds the MapSetting for Dagger by first pulling a Context from contextProvider and then
 * calling GlobalConfigModule.provideMap with it. Nothing is cached here: each get() fetches the
 * Context again and makes a new MapSetting, and a null result is turned into a
 * NullPointerException with the message shown.
 */
package com.yf.module_basetool.di.module;

import android.content.Context;

import app.config.MapSetting;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for GlobalConfigModule.provideMap.
 */
public final class GlobalConfigModule_ProvideMapFactory implements Factory<MapSetting> {
  public final GlobalConfigModule module;
  public final Provider<Context> contextProvider;

  public GlobalConfigModule_ProvideMapFactory(GlobalConfigModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MapSetting get() {
    return Preconditions.checkNotNull(module.provideMap(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static GlobalConfigModule_ProvideMapFactory create(GlobalConfigModule module, Provider<Context> contextProvider) {
    return new GlobalConfigModule_ProvideMapFactory(module, contextProvider);
  }
}
