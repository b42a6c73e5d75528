package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCard;

/**
 * Injects ActUserCreditCard; AppComponentImpl implements it and its Builder.
 */
public interface UserCreditCardActivityComponent extends AndroidInjector<ActUserCreditCard> {

    abstract class Builder extends AndroidInjector.Builder<ActUserCreditCard> {
    }
}
