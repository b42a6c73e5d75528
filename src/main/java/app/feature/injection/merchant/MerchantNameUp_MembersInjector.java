package app.feature.injection.merchant;

import app.contract2.FeedbackPresenter;

import com.yf.module_app_generaluser.ui.activity.MerchantNameUp;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the injected FeedbackPresenter in the activity's public presenter field.
 */
public final class MerchantNameUp_MembersInjector implements MembersInjector<MerchantNameUp> {
    public Provider<FeedbackPresenter> dependencyProvider;

    public MerchantNameUp_MembersInjector(Provider<FeedbackPresenter> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(MerchantNameUp instance) {
        injectDependency(instance, dependencyProvider.get());
    }

    public MerchantNameUp_MembersInjector() {
    }

    public static void injectDependency(MerchantNameUp instance, FeedbackPresenter presenter) {
        instance.presenter = presenter;
    }
}
