package app.feature.injection.home;

import app.contract2.MediaPresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardUp;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the injected MediaPresenter in the activity's public presenter field.
 */
public final class ActUserCreditCardUp_MembersInjector implements MembersInjector<ActUserCreditCardUp> {
    public Provider<MediaPresenter> dependencyProvider;

    public ActUserCreditCardUp_MembersInjector(Provider<MediaPresenter> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(ActUserCreditCardUp instance) {
        injectDependency(instance, dependencyProvider.get());
    }

    public ActUserCreditCardUp_MembersInjector() {
    }

    public static void injectDependency(ActUserCreditCardUp instance, MediaPresenter presenter) {
        instance.presenter = presenter;
    }
}
