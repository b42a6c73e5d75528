/*
 * Declares the injector type through which the graph fills MerchantCertificationSuccesActivity's
 * fields.
 */
package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.MerchantCertificationSuccesActivity;

/**
 * Injects MerchantCertificationSuccesActivity; AppComponentImpl implements it and its Builder.
 */
public interface MerchantCertificationSuccessActivityComponent extends AndroidInjector<MerchantCertificationSuccesActivity> {

    /**
     * The inherited create(instance) seeds the activity before calling build, so the injector
     * knows its target.
     */
    abstract class Builder extends AndroidInjector.Builder<MerchantCertificationSuccesActivity> {
    }
}
