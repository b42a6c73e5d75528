package app.feature.injection.merchant;

import app.contract2.FeedbackPresenter;

import com.yf.module_app_generaluser.ui.activity.MerchantNameSuccess;

import dagger.MembersInjector;

/**
 * Stores the injected FeedbackPresenter in the activity's public presenter field.
 */
public final class MerchantNameSuccess_MembersInjector implements MembersInjector<MerchantNameSuccess> {
    public MerchantNameSuccess_MembersInjector() {
    }

    public static void injectDependency(MerchantNameSuccess instance, FeedbackPresenter presenter) {
        instance.presenter = presenter;
    }
}
