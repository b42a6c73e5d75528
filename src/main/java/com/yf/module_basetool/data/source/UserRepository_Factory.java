/*
 * Dagger factory for UserRepository. It keeps two providers and asks each of them only when get()
 * runs, so every call builds a new repository from whatever the providers give at that moment.
 */
package com.yf.module_basetool.data.source;

import com.yf.module_basetool.data.source.local.LocalDataSource;
import com.yf.module_basetool.data.source.remote.RemoteDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() builds a new UserRepository.
 */
public final class UserRepository_Factory implements Factory<UserRepository> {
  /**
   * Held unresolved until get(); nothing is fetched when the factory is built.
   */
  public final Provider<LocalDataSource> localDataSourceProvider;
  public final Provider<RemoteDataSource> remoteDataSourceProvider;

  public UserRepository_Factory(Provider<LocalDataSource> localDataSourceProvider, Provider<RemoteDataSource> remoteDataSourceProvider) {
    this.localDataSourceProvider = localDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
  }

  @Override
  public UserRepository get() {
    // Local first, then remote, in the order of UserRepository's constructor.
    return new UserRepository(localDataSourceProvider.get(), remoteDataSourceProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static UserRepository_Factory create(Provider<LocalDataSource> localDataSourceProvider, Provider<RemoteDataSource> remoteDataSourceProvider) {
    return new UserRepository_Factory(localDataSourceProvider, remoteDataSourceProvider);
  }
}
