package app.feature.injection.home;

import app.contract2.MediaPresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertificationYx;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes the injected MediaPresenter into the activity's public presenter field; a null argument
 * is stored as is.
 */
public final class ActUserMerchantCertificationYx_MembersInjector implements MembersInjector<ActUserMerchantCertificationYx> {
    public Provider<MediaPresenter> dependencyProvider;

    public ActUserMerchantCertificationYx_MembersInjector(Provider<MediaPresenter> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(ActUserMerchantCertificationYx instance) {
        injectDependency(instance, dependencyProvider.get());
    }

    public ActUserMerchantCertificationYx_MembersInjector() {
    }

    public static void injectDependency(ActUserMerchantCertificationYx instance, MediaPresenter presenter) {
        instance.presenter = presenter;
    }
}
