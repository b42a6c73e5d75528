/*
 * Stores an AddressPresenter from the provider into the presenter field of an ActUserMainMyVip.
 */
package app.feature.injection.home;

import app.contract2.AddressPresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainMyVip;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserMainMyVip_MembersInjector implements MembersInjector<ActUserMainMyVip> {
    public ActUserMainMyVip_MembersInjector() {
    }

    private Provider<AddressPresenter> presenterProvider;

    public ActUserMainMyVip_MembersInjector(Provider<AddressPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActUserMainMyVip instance) {
        // Each call triggers exactly one provider lookup.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Replaces any earlier presenter; the previous one is simply dropped from the field.
     */
    public static void injectPresenter(ActUserMainMyVip instance, AddressPresenter presenter) {
        instance.presenter = presenter;
    }
}
