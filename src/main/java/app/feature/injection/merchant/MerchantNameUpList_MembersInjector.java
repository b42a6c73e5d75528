/*
 * Stores a ProfilePresenter from the provider in the action field of a MerchantNameUpList.
 */
package app.feature.injection.merchant;

import app.contract2.ProfilePresenter;

import com.yf.module_app_generaluser.ui.activity.MerchantNameUpList;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantNameUpList_MembersInjector implements MembersInjector<MerchantNameUpList> {
    public Provider<ProfilePresenter> actionProvider;

    public MerchantNameUpList_MembersInjector(Provider<ProfilePresenter> actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public void injectMembers(MerchantNameUpList instance) {
        // Fetches the presenter when injection runs and delegates to injectAction.
        injectAction(instance, actionProvider.get());
    }

    public MerchantNameUpList_MembersInjector() {
    }

    /**
     * Direct write to action.
     */
    public static void injectAction(MerchantNameUpList instance, ProfilePresenter action) {
        instance.action = action;
    }
}
