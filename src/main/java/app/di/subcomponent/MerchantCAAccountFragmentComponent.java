/*
 * Declares the injector type through which the application graph fills
 * FragMerchantCAAccountFragment's fields.
 */
package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCAAccountFragment;

/**
 * Injects FragMerchantCAAccountFragment; AppComponentImpl implements it and its Builder.
 */
public interface MerchantCAAccountFragmentComponent extends AndroidInjector<FragMerchantCAAccountFragment> {

    /**
     * AndroidInjector.Builder's create(instance) seeds the fragment first, then builds the
     * injector.
     */
    abstract class Builder extends AndroidInjector.Builder<FragMerchantCAAccountFragment> {
    }
}
