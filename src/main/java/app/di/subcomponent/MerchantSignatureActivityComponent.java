/*
 * Declares the injector type for MerchantSignatureActivity, so the graph can fill that activity's
 * fields.
 */
package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.MerchantSignatureActivity;

/**
 * Injects MerchantSignatureActivity; AppComponentImpl implements it and its Builder.
 */
public interface MerchantSignatureActivityComponent extends AndroidInjector<MerchantSignatureActivity> {

    /**
     * create(instance) from AndroidInjector.Builder seeds the activity, then builds the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<MerchantSignatureActivity> {
    }
}
