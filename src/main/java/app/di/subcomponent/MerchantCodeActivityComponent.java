package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.MerchantCodeActivity;

/**
 * Injects MerchantCodeActivity; AppComponentImpl implements it and its Builder.
 */
public interface MerchantCodeActivityComponent extends AndroidInjector<MerchantCodeActivity> {

    abstract class Builder extends AndroidInjector.Builder<MerchantCodeActivity> {
    }
}
