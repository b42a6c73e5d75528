/*
 * Injects a MediaPresenter into the presenter field of a PayUserMerchant, the screen whose
 * permission listener opens the bank card OCR activity.
 */
package app.feature.injection.merchant;

import app.contract2.MediaPresenter;

import com.yf.module_app_generaluser.ui.activity.PayUserMerchant;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayUserMerchant_MembersInjector implements MembersInjector<PayUserMerchant> {
    public Provider<MediaPresenter> presenterProvider;

    public PayUserMerchant_MembersInjector(Provider<MediaPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PayUserMerchant instance) {
        // Looks the presenter up at injection time.
        injectPresenter(instance, presenterProvider.get());
    }

    public PayUserMerchant_MembersInjector() {
    }

    /**
     * Plain assignment.
     */
    public static void injectPresenter(PayUserMerchant instance, MediaPresenter presenter) {
        instance.presenter = presenter;
    }
}
