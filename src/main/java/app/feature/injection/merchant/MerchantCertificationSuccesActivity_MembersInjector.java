package app.feature.injection.merchant;

import app.contract.MerchantPresenter;

import com.yf.module_app_generaluser.ui.activity.MerchantCertificationSuccesActivity;

import dagger.MembersInjector;

/**
 * Writes the given MerchantPresenter into the activity's public action field; a null argument is
 * stored as is.
 */
public final class MerchantCertificationSuccesActivity_MembersInjector implements MembersInjector<MerchantCertificationSuccesActivity> {
    public MerchantCertificationSuccesActivity_MembersInjector() {
    }

    public static void injectAction(MerchantCertificationSuccesActivity instance, MerchantPresenter action) {
        instance.action = action;
    }
}
