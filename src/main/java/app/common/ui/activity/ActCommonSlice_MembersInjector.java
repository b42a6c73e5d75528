/*
 * Fills a slice screen's presenter field with a PersonalPresenter. injectMembers fetches one from
 * the provider on each call, and injectPresenter assigns it.
 */
package app.common.ui.activity;

import app.common.contract.PersonalPresenter;

import com.yf.user_app_common.ui.activity.ActCommonSlice;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ActCommonSlice's injected fields, as the application component calls it.
 */
public final class ActCommonSlice_MembersInjector implements MembersInjector<ActCommonSlice> {

    private final Provider<PersonalPresenter> presenterProvider;

    public ActCommonSlice_MembersInjector(Provider<PersonalPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActCommonSlice instance) {
        // A second injection of the same screen replaces the field with whatever the provider
        // returns at that time.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ActCommonSlice instance, PersonalPresenter presenter) {
        instance.presenter = presenter;
    }
}
