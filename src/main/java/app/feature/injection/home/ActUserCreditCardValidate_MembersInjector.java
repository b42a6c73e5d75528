package app.feature.injection.home;

import app.contract2.RegisterPresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardValidate;

import dagger.MembersInjector;

/**
 * Stores the injected RegisterPresenter in the activity's public presenter field.
 */
public final class ActUserCreditCardValidate_MembersInjector implements MembersInjector<ActUserCreditCardValidate> {
    public ActUserCreditCardValidate_MembersInjector() {
    }

    public static void injectDependency(ActUserCreditCardValidate instance, RegisterPresenter presenter) {
        instance.presenter = presenter;
    }
}
