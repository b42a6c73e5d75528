/*
 * Injects a MediaPresenter into the presenter field of an ActUserMerchantCertificationYx; the same
 * presenter type also feeds ActUserCreditCardUp and PayUserMerchant.
 */
package app.feature.injection.home;

import app.contract2.MediaPresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertificationYx;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserMerchantCertificationYx_MembersInjector implements MembersInjector<ActUserMerchantCertificationYx> {
    public Provider<MediaPresenter> presenterProvider;

    public ActUserMerchantCertificationYx_MembersInjector(Provider<MediaPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActUserMerchantCertificationYx instance) {
        // Resolves the provider and delegates to the static setter.
        injectPresenter(instance, presenterProvider.get());
    }

    public ActUserMerchantCertificationYx_MembersInjector() {
    }

    /**
     * Stores the presenter without checks, replacing any previous value.
     */
    public static void injectPresenter(ActUserMerchantCertificationYx instance, MediaPresenter presenter) {
        instance.presenter = presenter;
    }
}
