/*
 * Fills the presenter field of an ActUserCreditCard with a DeleteCardPresenter from the provider
 * held since construction.
 */
package app.feature.injection.home;

import app.contract2.DeleteCardPresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserCreditCard_MembersInjector implements MembersInjector<ActUserCreditCard> {
    public ActUserCreditCard_MembersInjector() {
    }

    private Provider<DeleteCardPresenter> presenterProvider;

    public ActUserCreditCard_MembersInjector(Provider<DeleteCardPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActUserCreditCard instance) {
        // The provider is queried at injection time, not at construction, so each call may see a
        // different presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static entry point for assigning the presenter directly.
     */
    public static void injectPresenter(ActUserCreditCard instance, DeleteCardPresenter presenter) {
        instance.presenter = presenter;
    }
}
