package app.feature.injection.home;

import app.contract2.LogoutPresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountCard;

import dagger.MembersInjector;

/**
 * Stores the injected LogoutPresenter in the activity's public presenter field.
 */
public final class ActUserMainDiscountCard_MembersInjector implements MembersInjector<ActUserMainDiscountCard> {
    public ActUserMainDiscountCard_MembersInjector() {
    }

    public static void injectDependency(ActUserMainDiscountCard instance, LogoutPresenter presenter) {
        instance.presenter = presenter;
    }
}
