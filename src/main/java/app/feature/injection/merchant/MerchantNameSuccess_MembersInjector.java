package app.feature.injection.merchant;

import app.contract2.FeedbackPresenter;

import com.yf.module_app_generaluser.ui.activity.MerchantNameSuccess;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the injected FeedbackPresenter in the activity's public presenter field.
 */
public final class MerchantNameSuccess_MembersInjector implements MembersInjector<MerchantNameSuccess> {
    public Provider<FeedbackPresenter> dependencyProvider;

    public MerchantNameSuccess_MembersInjector(Provider<FeedbackPresenter> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(MerchantNameSuccess instance) {
        injectDependency(instance, dependencyProvider.get());
    }

    public MerchantNameSuccess_MembersInjector() {
    }

    public static void injectDependency(MerchantNameSuccess instance, FeedbackPresenter presenter) {
        instance.presenter = presenter;
    }
}
