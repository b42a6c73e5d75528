package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.MerchantNameUp;

/**
 * Injects MerchantNameUp; AppComponentImpl implements it and its Builder.
 */
public interface MerchantNameUpActivityComponent extends AndroidInjector<MerchantNameUp> {

    abstract class Builder extends AndroidInjector.Builder<MerchantNameUp> {
    }
}
