package app.feature.injection.home;

import app.contract.MerchantPresenter;

import com.yf.module_app_generaluser.ui.activity.home.PaypalActivity;

import dagger.MembersInjector;

/**
 * Stores the injected MerchantPresenter in the activity's public presenter field.
 */
public final class PaypalActivity_MembersInjector implements MembersInjector<PaypalActivity> {
    public PaypalActivity_MembersInjector() {
    }

    public static void injectDependency(PaypalActivity instance, MerchantPresenter presenter) {
        instance.presenter = presenter;
    }
}
