/*
 * Supplies a MerchantAccountActivity with a FilePresenter, stored in its presenter field, from the
 * held provider.
 */
package app.feature.injection.home;

import app.contract2.FilePresenter;

import com.yf.module_app_generaluser.ui.activity.home.MerchantAccountActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantAccountActivity_MembersInjector implements MembersInjector<MerchantAccountActivity> {
    public Provider<FilePresenter> presenterProvider;

    public MerchantAccountActivity_MembersInjector(Provider<FilePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MerchantAccountActivity instance) {
        // Each call fetches from the provider once; repeating injection replaces the presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public MerchantAccountActivity_MembersInjector() {
    }

    /**
     * Static setter used by injectMembers.
     */
    public static void injectPresenter(MerchantAccountActivity instance, FilePresenter presenter) {
        instance.presenter = presenter;
    }
}
