package app.feature.injection.merchant;

import app.contract2.ProfilePresenter;

import com.yf.module_app_generaluser.ui.activity.MerchantNameUpList;

import dagger.MembersInjector;

/**
 * Stores the injected ProfilePresenter in the activity's public action field.
 */
public final class MerchantNameUpList_MembersInjector implements MembersInjector<MerchantNameUpList> {
    public MerchantNameUpList_MembersInjector() {
    }

    public static void injectAction(MerchantNameUpList instance, ProfilePresenter action) {
        instance.action = action;
    }
}
