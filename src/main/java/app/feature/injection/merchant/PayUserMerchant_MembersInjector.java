package app.feature.injection.merchant;

import app.contract2.MediaPresenter;

import com.yf.module_app_generaluser.ui.activity.PayUserMerchant;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the injected MediaPresenter in the activity's public presenter field.
 */
public final class PayUserMerchant_MembersInjector implements MembersInjector<PayUserMerchant> {
    public Provider<MediaPresenter> dependencyProvider;

    public PayUserMerchant_MembersInjector(Provider<MediaPresenter> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(PayUserMerchant instance) {
        injectDependency(instance, dependencyProvider.get());
    }

    public PayUserMerchant_MembersInjector() {
    }

    public static void injectDependency(PayUserMerchant instance, MediaPresenter presenter) {
        instance.presenter = presenter;
    }
}
