/*
 * Hands an ActUserMainHome the NoticePresenter produced by its provider, stored in the activity's
 * presenter field.
 */
package app.feature.injection.home;

import app.contract2.NoticePresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserMainHome_MembersInjector implements MembersInjector<ActUserMainHome> {
    public ActUserMainHome_MembersInjector() {
    }

    private Provider<NoticePresenter> presenterProvider;

    public ActUserMainHome_MembersInjector(Provider<NoticePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActUserMainHome instance) {
        // Looks the presenter up afresh on every call and delegates the store to injectPresenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ActUserMainHome instance, NoticePresenter presenter) {
        instance.presenter = presenter;
    }
}
