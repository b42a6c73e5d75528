package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.PayUserMerchant;

/**
 * Injects PayUserMerchant; AppComponentImpl implements it and its Builder.
 */
public interface PayUserMerchantActivityComponent extends AndroidInjector<PayUserMerchant> {

    abstract class Builder extends AndroidInjector.Builder<PayUserMerchant> {
    }
}
