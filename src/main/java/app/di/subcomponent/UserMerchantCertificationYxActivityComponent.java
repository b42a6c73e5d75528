/*
 * Declares the injector type for ActUserMerchantCertificationYx, letting the graph fill that
 * activity's fields.
 */
package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertificationYx;

/**
 * Injects ActUserMerchantCertificationYx; AppComponentImpl implements it and its Builder.
 */
public interface UserMerchantCertificationYxActivityComponent extends AndroidInjector<ActUserMerchantCertificationYx> {

    /**
     * create(instance), inherited from AndroidInjector.Builder, seeds the activity and then
     * builds.
     */
    abstract class Builder extends AndroidInjector.Builder<ActUserMerchantCertificationYx> {
    }
}
