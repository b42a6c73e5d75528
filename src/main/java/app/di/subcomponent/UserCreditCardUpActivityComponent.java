package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardUp;

/**
 * Injects ActUserCreditCardUp; AppComponentImpl implements it and its Builder.
 */
public interface UserCreditCardUpActivityComponent extends AndroidInjector<ActUserCreditCardUp> {

    abstract class Builder extends AndroidInjector.Builder<ActUserCreditCardUp> {
    }
}
