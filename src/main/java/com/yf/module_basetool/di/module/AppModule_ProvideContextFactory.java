/*
 * Lets Dagger obtain the Context from an AppModule: get() calls provideContext() each time,
 * keeping no instance, and turns a null result into a NullPointerException carrying the message
 * shown.
 */
package com.yf.module_basetool.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory for AppModule.provideContext.
 */
public final class AppModule_ProvideContextFactory implements Factory<Context> {
  public final AppModule module;

  public AppModule_ProvideContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return Preconditions.checkNotNull(module.provideContext(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AppModule_ProvideContextFactory create(AppModule module) {
    return new AppModule_ProvideContextFactory(module);
  }
}
