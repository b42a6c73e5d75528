/*
 * Builds the RemoteDataSource for Dagger from two inputs drawn on each get(), the Context first
 * and then the HttpApi. It hands them to UserRepositoryModule.provideUserRemoteDataSource, which
 * makes a new RemoteDataSource every time. The factory keeps no instance of its own, and a null
 * result throws a NullPointerException with the message shown.
 */
package com.yf.module_basetool.di.module;

import android.content.Context;

import com.yf.module_basetool.data.source.remote.RemoteDataSource;
import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Dagger factory for UserRepositoryModule.provideUserRemoteDataSource.
 */
public final class UserRepositoryModule_ProvideUserRemoteDataSourceFactory implements Factory<RemoteDataSource> {
  public final UserRepositoryModule module;
  public final Provider<Context> contextProvider;
  /**
   * Its get() runs only inside this factory's get(), after the Context has been drawn.
   */
  public final Provider<HttpApi> httpApiProvider;

  public UserRepositoryModule_ProvideUserRemoteDataSourceFactory(UserRepositoryModule module, Provider<Context> contextProvider, Provider<HttpApi> httpApiProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpApiProvider = httpApiProvider;
  }

  @Override
  public RemoteDataSource get() {
    return Preconditions.checkNotNull(module.provideUserRemoteDataSource(contextProvider.get(), httpApiProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static UserRepositoryModule_ProvideUserRemoteDataSourceFactory create(UserRepositoryModule module, Provider<Context> contextProvider, Provider<HttpApi> httpApiProvider) {
    return new UserRepositoryModule_ProvideUserRemoteDataSourceFactory(module, contextProvider, httpApiProvider);
  }
}
