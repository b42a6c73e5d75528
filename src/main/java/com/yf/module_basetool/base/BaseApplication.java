package com.yf.module_basetool.base;

import android.support.v4.app.Fragment;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * The application base of dagger-android: activities are injected through DaggerApplication's
 * activity injector, support fragments through the injector kept here.
 */
public abstract class BaseApplication extends DaggerApplication implements HasSupportFragmentInjector {

    /**
     * True until the splash screen has run the one-time SDK set-up (logs, X5, crash reports) of
     * this process.
     */
    public static boolean initbgy = true;

    @Inject
    DispatchingAndroidInjector<Fragment> fragmentSupportInjector;

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return fragmentSupportInjector;
    }
}
