package app.generaluser.ui.activity.home;

import app.contract2.FilePresenter;

import com.yf.module_app_generaluser.ui.activity.home.MCCActivigy;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the injected FilePresenter in the activity's presenter field.
 */
public final class MCCActivigy_MembersInjector implements MembersInjector<MCCActivigy> {
    public Provider<FilePresenter> dependencyProvider;

    public MCCActivigy_MembersInjector(Provider<FilePresenter> dependencyProvider) {
        this.dependencyProvider = dependencyProvider;
    }

    @Override
    public void injectMembers(MCCActivigy instance) {
        injectDependency(instance, dependencyProvider.get());
    }

    public MCCActivigy_MembersInjector() {
    }

    public static void injectDependency(MCCActivigy instance, FilePresenter presenter) {
        instance.presenter = presenter;
    }
}
