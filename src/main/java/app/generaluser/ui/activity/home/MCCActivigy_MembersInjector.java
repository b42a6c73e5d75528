/*
 * Sets an MCCActivigy's presenter field from a FilePresenter provider, either through
 * injectMembers or directly through the static helper.
 */
package app.generaluser.ui.activity.home;

import app.contract2.FilePresenter;

import com.yf.module_app_generaluser.ui.activity.home.MCCActivigy;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the injected FilePresenter in the activity's presenter field.
 */
public final class MCCActivigy_MembersInjector implements MembersInjector<MCCActivigy> {
    public Provider<FilePresenter> presenterProvider;

    public MCCActivigy_MembersInjector(Provider<FilePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MCCActivigy instance) {
        // The provider is asked anew on every call, so injecting the same activity twice replaces
        // its presenter with the provider's latest result.
        injectPresenter(instance, presenterProvider.get());
    }

    public MCCActivigy_MembersInjector() {
    }

    public static void injectPresenter(MCCActivigy instance, FilePresenter presenter) {
        instance.presenter = presenter;
    }
}
