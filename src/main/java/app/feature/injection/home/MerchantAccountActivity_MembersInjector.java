package app.feature.injection.home;

import app.contract2.FilePresenter;

import com.yf.module_app_generaluser.ui.activity.home.MerchantAccountActivity;

import dagger.MembersInjector;

/**
 * Stores the injected FilePresenter in the activity's public presenter field.
 */
public final class MerchantAccountActivity_MembersInjector implements MembersInjector<MerchantAccountActivity> {
    public MerchantAccountActivity_MembersInjector() {
    }

    public static void injectDependency(MerchantAccountActivity instance, FilePresenter presenter) {
        instance.presenter = presenter;
    }
}
