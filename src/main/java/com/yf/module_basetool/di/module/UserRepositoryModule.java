/*
 * Provides the two user data sources to Dagger, each built from the app Context; the remote one
 * also takes the HttpApi service from the graph.
 */
package com.yf.module_basetool.di.module;

import android.content.Context;

import com.yf.module_basetool.data.source.local.LocalDataSource;
import com.yf.module_basetool.data.source.remote.RemoteDataSource;
import com.yf.module_basetool.http.request.HttpApi;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * @describe: 用户数据 module：本地（SharedPreferences）与远程（HttpApi）数据源
 */
@Module
public class UserRepositoryModule {

    @Provides
    @Singleton
    public LocalDataSource provideUserLocalDataSource(Context context) {
        return new LocalDataSource(context);
    }

    @Provides
    @Singleton
    public RemoteDataSource provideUserRemoteDataSource(Context context, HttpApi httpApi) {
        // HttpApi must be bound elsewhere in the graph; HttpModule's provideHttpApi is one such
        // binding.
        return new RemoteDataSource(context, httpApi);
    }
}
