/*
 * Declares the injector type through which the graph fills ActUserMerchantCertification's fields.
 */
package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertification;

/**
 * Injects ActUserMerchantCertification; AppComponentImpl implements it and its Builder.
 */
public interface UserMerchantCertificationActivityComponent extends AndroidInjector<ActUserMerchantCertification> {

    /**
     * The inherited create(instance) seeds the activity first, then calls build to produce the
     * injector.
     */
    abstract class Builder extends AndroidInjector.Builder<ActUserMerchantCertification> {
    }
}
