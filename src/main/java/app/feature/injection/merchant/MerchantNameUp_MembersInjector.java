/*
 * Sets the presenter field of a MerchantNameUp to a FeedbackPresenter supplied by the provider.
 */
package app.feature.injection.merchant;

import app.contract2.FeedbackPresenter;

import com.yf.module_app_generaluser.ui.activity.MerchantNameUp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantNameUp_MembersInjector implements MembersInjector<MerchantNameUp> {
    public Provider<FeedbackPresenter> presenterProvider;

    public MerchantNameUp_MembersInjector(Provider<FeedbackPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MerchantNameUp instance) {
        // Queries the provider on each call, so a repeated injection may replace the presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public MerchantNameUp_MembersInjector() {
    }

    /**
     * Static setter shared with callers that already hold a presenter.
     */
    public static void injectPresenter(MerchantNameUp instance, FeedbackPresenter presenter) {
        instance.presenter = presenter;
    }
}
