package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.MerchantNameUpList;

/**
 * Injects MerchantNameUpList; AppComponentImpl implements it and its Builder.
 */
public interface MerchantNameUpListActivityComponent extends AndroidInjector<MerchantNameUpList> {

    abstract class Builder extends AndroidInjector.Builder<MerchantNameUpList> {
    }
}
