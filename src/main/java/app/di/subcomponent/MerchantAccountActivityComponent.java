package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.MerchantAccountActivity;

/**
 * Injects MerchantAccountActivity; AppComponentImpl implements it and its Builder.
 */
public interface MerchantAccountActivityComponent extends AndroidInjector<MerchantAccountActivity> {

    abstract class Builder extends AndroidInjector.Builder<MerchantAccountActivity> {
    }
}
