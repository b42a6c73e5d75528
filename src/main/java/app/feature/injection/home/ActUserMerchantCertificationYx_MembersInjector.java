package app.feature.injection.home;

import app.contract2.MediaPresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertificationYx;

import dagger.MembersInjector;

/**
 * Writes the injected MediaPresenter into the activity's public presenter field; a null argument
 * is stored as is.
 */
public final class ActUserMerchantCertificationYx_MembersInjector implements MembersInjector<ActUserMerchantCertificationYx> {
    public ActUserMerchantCertificationYx_MembersInjector() {
    }

    public static void injectDependency(ActUserMerchantCertificationYx instance, MediaPresenter presenter) {
        instance.presenter = presenter;
    }
}
