/*
 * Injects a LogoutPresenter into the presenter field of an ActUserMainDiscountCard, reading it
 * from the provider on each injectMembers call.
 */
package app.feature.injection.home;

import app.contract2.LogoutPresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountCard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserMainDiscountCard_MembersInjector implements MembersInjector<ActUserMainDiscountCard> {
    public ActUserMainDiscountCard_MembersInjector() {
    }

    private Provider<LogoutPresenter> presenterProvider;

    public ActUserMainDiscountCard_MembersInjector(Provider<LogoutPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActUserMainDiscountCard instance) {
        // A null from the provider is stored as is; nothing here checks it.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so callers can set the field directly without a provider.
     */
    public static void injectPresenter(ActUserMainDiscountCard instance, LogoutPresenter presenter) {
        instance.presenter = presenter;
    }
}
