/*
 * Injects a FeedbackPresenter into the presenter field of a MerchantNameSuccess, the same
 * presenter type that MerchantNameUp receives.
 */
package app.feature.injection.merchant;

import app.contract2.FeedbackPresenter;

import com.yf.module_app_generaluser.ui.activity.MerchantNameSuccess;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantNameSuccess_MembersInjector implements MembersInjector<MerchantNameSuccess> {
    public Provider<FeedbackPresenter> presenterProvider;

    public MerchantNameSuccess_MembersInjector(Provider<FeedbackPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MerchantNameSuccess instance) {
        // One provider lookup per call.
        injectPresenter(instance, presenterProvider.get());
    }

    public MerchantNameSuccess_MembersInjector() {
    }

    /**
     * Static setter; writes the field unconditionally.
     */
    public static void injectPresenter(MerchantNameSuccess instance, FeedbackPresenter presenter) {
        instance.presenter = presenter;
    }
}
