/*
 * Writes a MerchantPresenter from the provider into the action field of a
 * MerchantCertificationSuccesActivity.
 */
package app.feature.injection.merchant;

import app.contract.MerchantPresenter;

import com.yf.module_app_generaluser.ui.activity.MerchantCertificationSuccesActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantCertificationSuccesActivity_MembersInjector implements MembersInjector<MerchantCertificationSuccesActivity> {
    /**
     * Source of the action; read only when injectMembers runs.
     */
    public Provider<MerchantPresenter> actionProvider;

    public MerchantCertificationSuccesActivity_MembersInjector(Provider<MerchantPresenter> actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public void injectMembers(MerchantCertificationSuccesActivity instance) {
        // Each call performs one get() and replaces any previous action.
        injectAction(instance, actionProvider.get());
    }

    public MerchantCertificationSuccesActivity_MembersInjector() {
    }

    /**
     * Static setter for direct assignment.
     */
    public static void injectAction(MerchantCertificationSuccesActivity instance, MerchantPresenter action) {
        instance.action = action;
    }
}
