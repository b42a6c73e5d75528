package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.PaypalActivity;

/**
 * Injects PaypalActivity; AppComponentImpl implements it and its Builder.
 */
public interface PaypalActivityComponent extends AndroidInjector<PaypalActivity> {

    abstract class Builder extends AndroidInjector.Builder<PaypalActivity> {
    }
}
