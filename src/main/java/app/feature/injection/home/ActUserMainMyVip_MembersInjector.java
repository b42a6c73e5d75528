package app.feature.injection.home;

import app.contract2.AddressPresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainMyVip;

import dagger.MembersInjector;

/**
 * Stores the injected AddressPresenter in the activity's public presenter field.
 */
public final class ActUserMainMyVip_MembersInjector implements MembersInjector<ActUserMainMyVip> {
    public ActUserMainMyVip_MembersInjector() {
    }

    public static void injectDependency(ActUserMainMyVip instance, AddressPresenter presenter) {
        instance.presenter = presenter;
    }
}
