/*
 * Declares the injector type through which the graph fills ActUserCreditCardValidate's fields.
 */
package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardValidate;

/**
 * Injects ActUserCreditCardValidate; AppComponentImpl implements it and its Builder.
 */
public interface UserCreditCardValidateActivityComponent extends AndroidInjector<ActUserCreditCardValidate> {

    /**
     * The inherited create(instance) seeds the activity, then builds the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<ActUserCreditCardValidate> {
    }
}
