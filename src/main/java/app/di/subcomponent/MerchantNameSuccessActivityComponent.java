package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.MerchantNameSuccess;

/**
 * Injects MerchantNameSuccess; AppComponentImpl implements it and its Builder.
 */
public interface MerchantNameSuccessActivityComponent extends AndroidInjector<MerchantNameSuccess> {

    abstract class Builder extends AndroidInjector.Builder<MerchantNameSuccess> {
    }
}
