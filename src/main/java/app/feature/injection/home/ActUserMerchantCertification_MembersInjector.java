package app.feature.injection.home;

import app.contract2.FilePresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMerchantCertification;

import dagger.MembersInjector;

/**
 * Stores the injected FilePresenter in the activity's public action field.
 */
public final class ActUserMerchantCertification_MembersInjector implements MembersInjector<ActUserMerchantCertification> {
    public ActUserMerchantCertification_MembersInjector() {
    }

    public static void injectAction(ActUserMerchantCertification instance, FilePresenter action) {
        instance.action = action;
    }
}
