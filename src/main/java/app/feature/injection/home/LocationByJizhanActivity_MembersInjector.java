/*
 * Injects an AccountPresenter from the app.contract package into the presenter field of a
 * LocationByJizhanActivity.
 */
package app.feature.injection.home;

import app.contract.AccountPresenter;

import com.yf.module_app_generaluser.ui.activity.home.LocationByJizhanActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationByJizhanActivity_MembersInjector implements MembersInjector<LocationByJizhanActivity> {
    public Provider<AccountPresenter> presenterProvider;

    public LocationByJizhanActivity_MembersInjector(Provider<AccountPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(LocationByJizhanActivity instance) {
        // Looks up the presenter when injection happens and passes it to injectPresenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public LocationByJizhanActivity_MembersInjector() {
    }

    /**
     * Assigns the field without checks.
     */
    public static void injectPresenter(LocationByJizhanActivity instance, AccountPresenter presenter) {
        instance.presenter = presenter;
    }
}
