package app.feature.injection.home;

import app.contract.AccountPresenter;

import com.yf.module_app_generaluser.ui.activity.home.LocationByJizhanActivity;

import dagger.MembersInjector;

/**
 * Stores the injected AccountPresenter in the activity's public presenter field.
 */
public final class LocationByJizhanActivity_MembersInjector implements MembersInjector<LocationByJizhanActivity> {
    public LocationByJizhanActivity_MembersInjector() {
    }

    public static void injectDependency(LocationByJizhanActivity instance, AccountPresenter presenter) {
        instance.presenter = presenter;
    }
}
