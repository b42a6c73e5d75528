/*
 * Static setters for AbstractActivity's two injected fields; each one writes the given value
 * straight into its field.
 */
package com.yf.module_basetool.base;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets AbstractActivity's injected fields, as the application component calls it.
 */
public final class AbstractActivity_MembersInjector {

    /**
     * No instances; only the static methods are used.
     */
    private AbstractActivity_MembersInjector() {
    }

    public static <T extends BasePresenter> void injectAction(AbstractActivity<T> instance, T action) {
        instance.action = action;
    }

    public static void injectSupportFragmentInjector(AbstractActivity<?> instance,
                                                     DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }
}
