/*
 * Stores a MerchantPresenter from the provider in the presenter field of a PayCodeActivity.
 */
package app.feature.injection.home;

import app.contract.MerchantPresenter;

import com.yf.module_app_generaluser.ui.activity.home.PayCodeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayCodeActivity_MembersInjector implements MembersInjector<PayCodeActivity> {
    public Provider<MerchantPresenter> presenterProvider;

    public PayCodeActivity_MembersInjector(Provider<MerchantPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PayCodeActivity instance) {
        // The provider is queried on each call, not cached here.
        injectPresenter(instance, presenterProvider.get());
    }

    public PayCodeActivity_MembersInjector() {
    }

    /**
     * Static, so the presenter can be set without an injector instance.
     */
    public static void injectPresenter(PayCodeActivity instance, MerchantPresenter presenter) {
        instance.presenter = presenter;
    }
}
