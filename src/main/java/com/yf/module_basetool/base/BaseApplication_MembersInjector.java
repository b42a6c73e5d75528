/*
 * One static setter that puts the support-fragment injector into a BaseApplication.
 */
package com.yf.module_basetool.base;

import android.support.v4.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

/**
 * Sets BaseApplication's injected field, as the application component calls it.
 */
public final class BaseApplication_MembersInjector {

    /**
     * No instances; only the static setter is used.
     */
    private BaseApplication_MembersInjector() {
    }

    public static void injectFragmentSupportInjector(BaseApplication instance,
                                                     DispatchingAndroidInjector<Fragment> fragmentSupportInjector) {
        instance.fragmentSupportInjector = fragmentSupportInjector;
    }
}
