package app.feature.injection.merchant;

import app.contract2.FeedbackPresenter;

import com.yf.module_app_generaluser.ui.activity.MerchantNameUp;

import dagger.MembersInjector;

/**
 * Stores the injected FeedbackPresenter in the activity's public presenter field.
 */
public final class MerchantNameUp_MembersInjector implements MembersInjector<MerchantNameUp> {
    public MerchantNameUp_MembersInjector() {
    }

    public static void injectDependency(MerchantNameUp instance, FeedbackPresenter presenter) {
        instance.presenter = presenter;
    }
}
