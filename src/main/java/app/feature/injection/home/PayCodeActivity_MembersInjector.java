package app.feature.injection.home;

import app.contract.MerchantPresenter;

import com.yf.module_app_generaluser.ui.activity.home.PayCodeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the injected MerchantPresenter in the activity's public presenter field.
 */
public final class PayCodeActivity_MembersInjector implements MembersInjector<PayCodeActivity> {
    public Provider<MerchantPresenter> dependencyProvider;

    public PayCodeActivity_MembersInjector(Provider<MerchantPresenter> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(PayCodeActivity instance) {
        injectDependency(instance, dependencyProvider.get());
    }

    public PayCodeActivity_MembersInjector() {
    }

    public static void injectDependency(PayCodeActivity instance, MerchantPresenter presenter) {
        instance.presenter = presenter;
    }
}
