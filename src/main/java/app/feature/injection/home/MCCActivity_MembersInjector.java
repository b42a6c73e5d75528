package app.feature.injection.home;

import app.contract2.FilePresenter;

import com.yf.module_app_generaluser.ui.activity.home.MCCActivigy;

import dagger.MembersInjector;

/**
 * Stores the injected FilePresenter in the activity's presenter field.
 */
public final class MCCActivity_MembersInjector implements MembersInjector<MCCActivigy> {
    public MCCActivity_MembersInjector() {
    }

    public static void injectDependency(MCCActivigy instance, FilePresenter presenter) {
        instance.presenter = presenter;
    }
}
