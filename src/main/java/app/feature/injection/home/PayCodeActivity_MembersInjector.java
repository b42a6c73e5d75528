package app.feature.injection.home;

import app.contract.MerchantPresenter;

import com.yf.module_app_generaluser.ui.activity.home.PayCodeActivity;

import dagger.MembersInjector;

/**
 * Stores the injected MerchantPresenter in the activity's public presenter field.
 */
public final class PayCodeActivity_MembersInjector implements MembersInjector<PayCodeActivity> {
    public PayCodeActivity_MembersInjector() {
    }

    public static void injectDependency(PayCodeActivity instance, MerchantPresenter presenter) {
        instance.presenter = presenter;
    }
}
