package app.feature.injection.home;

import app.contract.MerchantPresenter;

import com.yf.module_app_generaluser.ui.activity.home.PaypalActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the injected MerchantPresenter in the activity's public presenter field.
 */
public final class PaypalActivity_MembersInjector implements MembersInjector<PaypalActivity> {
    public Provider<MerchantPresenter> dependencyProvider;

    public PaypalActivity_MembersInjector(Provider<MerchantPresenter> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(PaypalActivity instance) {
        injectDependency(instance, dependencyProvider.get());
    }

    public PaypalActivity_MembersInjector() {
    }

    public static void injectDependency(PaypalActivity instance, MerchantPresenter presenter) {
        instance.presenter = presenter;
    }
}
