package app.feature.injection.home;

import app.contract.AccountPresenter;

import com.yf.module_app_generaluser.ui.activity.home.LocationByJizhanActivity;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the injected AccountPresenter in the activity's public presenter field.
 */
public final class LocationByJizhanActivity_MembersInjector implements MembersInjector<LocationByJizhanActivity> {
    public Provider<AccountPresenter> dependencyProvider;

    public LocationByJizhanActivity_MembersInjector(Provider<AccountPresenter> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(LocationByJizhanActivity instance) {
        injectDependency(instance, dependencyProvider.get());
    }

    public LocationByJizhanActivity_MembersInjector() {
    }

    public static void injectDependency(LocationByJizhanActivity instance, AccountPresenter presenter) {
        instance.presenter = presenter;
    }
}
