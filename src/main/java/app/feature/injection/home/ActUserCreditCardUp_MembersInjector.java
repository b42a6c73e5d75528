/*
 * Writes a MediaPresenter, obtained from a provider, into the presenter field of an
 * ActUserCreditCardUp.
 */
package app.feature.injection.home;

import app.contract2.MediaPresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardUp;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserCreditCardUp_MembersInjector implements MembersInjector<ActUserCreditCardUp> {
    public Provider<MediaPresenter> presenterProvider;

    public ActUserCreditCardUp_MembersInjector(Provider<MediaPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActUserCreditCardUp instance) {
        // One get() per call; injecting the same activity again overwrites its presenter with a
        // fresh lookup.
        injectPresenter(instance, presenterProvider.get());
    }

    public ActUserCreditCardUp_MembersInjector() {
    }

    /**
     * Usable on its own when a presenter is already at hand.
     */
    public static void injectPresenter(ActUserCreditCardUp instance, MediaPresenter presenter) {
        instance.presenter = presenter;
    }
}
