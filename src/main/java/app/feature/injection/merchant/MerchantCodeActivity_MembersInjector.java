/*
 * Assigns a MerchantPresenter to the action field of a MerchantCodeActivity, using the provider
 * given at construction.
 */
package app.feature.injection.merchant;

import app.contract.MerchantPresenter;

import com.yf.module_app_generaluser.ui.activity.MerchantCodeActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantCodeActivity_MembersInjector implements MembersInjector<MerchantCodeActivity> {
    public Provider<MerchantPresenter> actionProvider;

    public MerchantCodeActivity_MembersInjector(Provider<MerchantPresenter> actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public void injectMembers(MerchantCodeActivity instance) {
        // Provider lookup occurs here, at injection time.
        injectAction(instance, actionProvider.get());
    }

    public MerchantCodeActivity_MembersInjector() {
    }

    /**
     * Replaces the action without checks.
     */
    public static void injectAction(MerchantCodeActivity instance, MerchantPresenter action) {
        instance.action = action;
    }
}
