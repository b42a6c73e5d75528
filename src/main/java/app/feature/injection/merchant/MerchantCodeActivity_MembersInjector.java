package app.feature.injection.merchant;

import app.contract.MerchantPresenter;

import com.yf.module_app_generaluser.ui.activity.MerchantCodeActivity;

import dagger.MembersInjector;

/**
 * Stores the injected MerchantPresenter in the activity's public action field.
 */
public final class MerchantCodeActivity_MembersInjector implements MembersInjector<MerchantCodeActivity> {
    public MerchantCodeActivity_MembersInjector() {
    }

    public static void injectAction(MerchantCodeActivity instance, MerchantPresenter action) {
        instance.action = action;
    }
}
