/*
 * Builds the LocalDataSource for Dagger: each get() fetches a Context from contextProvider and
 * passes it to UserRepositoryModule.provideUserLocalDataSource, which makes a new LocalDataSource
 * every time. This factory itself keeps none, so any sharing of one instance must come from
 * outside it. A null result throws a NullPointerException with the message shown.
 */
package com.yf.module_basetool.di.module;

import android.content.Context;

import com.yf.module_basetool.data.source.local.LocalDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for UserRepositoryModule.provideUserLocalDataSource.
 */
public final class UserRepositoryModule_ProvideUserLocalDataSourceFactory implements Factory<LocalDataSource> {
  public final UserRepositoryModule module;
  public final Provider<Context> contextProvider;

  public UserRepositoryModule_ProvideUserLocalDataSourceFactory(UserRepositoryModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalDataSource get() {
    return Preconditions.checkNotNull(module.provideUserLocalDataSource(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserRepositoryModule_ProvideUserLocalDataSourceFactory create(UserRepositoryModule module, Provider<Context> contextProvider) {
    return new UserRepositoryModule_ProvideUserLocalDataSourceFactory(module, contextProvider);
  }
}
