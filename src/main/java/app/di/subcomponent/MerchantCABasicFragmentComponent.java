/*
 * Declares the injector type for FragMerchantCABasicFragment, so the graph can fill that
 * fragment's fields.
 */
package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCABasicFragment;

/**
 * Injects FragMerchantCABasicFragment; AppComponentImpl implements it and its Builder.
 */
public interface MerchantCABasicFragmentComponent extends AndroidInjector<FragMerchantCABasicFragment> {

    /**
     * create(instance), inherited from AndroidInjector.Builder, seeds the fragment and then
     * builds.
     */
    abstract class Builder extends AndroidInjector.Builder<FragMerchantCABasicFragment> {
    }
}
