package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipBuy;

/**
 * Injects ActUserMainVipBuy; AppComponentImpl implements it and its Builder.
 */
public interface UserMainVipBuyActivityComponent extends AndroidInjector<ActUserMainVipBuy> {

    abstract class Builder extends AndroidInjector.Builder<ActUserMainVipBuy> {
    }
}
