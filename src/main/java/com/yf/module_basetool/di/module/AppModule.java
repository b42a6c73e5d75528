/*
 * Hands the Application to Dagger as the graph's Context.
 */
package com.yf.module_basetool.di.module;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * @describe: 应用 module，提供 Application 的 Context
 */
@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Context provideContext() {
        // The Application, not an Activity, so singletons holding it outlive any screen.
        return application;
    }
}
