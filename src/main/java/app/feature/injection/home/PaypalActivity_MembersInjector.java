/*
 * Gives a PaypalActivity the MerchantPresenter returned by its provider, stored in the presenter
 * field.
 */
package app.feature.injection.home;

import app.contract.MerchantPresenter;

import com.yf.module_app_generaluser.ui.activity.home.PaypalActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PaypalActivity_MembersInjector implements MembersInjector<PaypalActivity> {
    public Provider<MerchantPresenter> presenterProvider;

    public PaypalActivity_MembersInjector(Provider<MerchantPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(PaypalActivity instance) {
        // One lookup per call, delegated to injectPresenter for the write.
        injectPresenter(instance, presenterProvider.get());
    }

    public PaypalActivity_MembersInjector() {
    }

    /**
     * Overwrites the field directly.
     */
    public static void injectPresenter(PaypalActivity instance, MerchantPresenter presenter) {
        instance.presenter = presenter;
    }
}
