package app.feature.injection.home;

import app.contract2.MediaPresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardUp;

import dagger.MembersInjector;

/**
 * Stores the injected MediaPresenter in the activity's public presenter field.
 */
public final class ActUserCreditCardUp_MembersInjector implements MembersInjector<ActUserCreditCardUp> {
    public ActUserCreditCardUp_MembersInjector() {
    }

    public static void injectDependency(ActUserCreditCardUp instance, MediaPresenter presenter) {
        instance.presenter = presenter;
    }
}
