/*
 * Sets the presenter field of an ActUserBindingDevice to a BindCardPresenter taken from the held
 * provider.
 */
package app.feature.injection.home;

import app.contract2.BindCardPresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserBindingDevice;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserBindingDevice_MembersInjector implements MembersInjector<ActUserBindingDevice> {
    public ActUserBindingDevice_MembersInjector() {
    }

    private Provider<BindCardPresenter> presenterProvider;

    public ActUserBindingDevice_MembersInjector(Provider<BindCardPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActUserBindingDevice instance) {
        // Calls get() on the provider on every injection, so what the activity receives depends on
        // how that provider is scoped.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so a presenter can be assigned without an injector; it replaces whatever presenter
     * the field held.
     */
    public static void injectPresenter(ActUserBindingDevice instance, BindCardPresenter presenter) {
        instance.presenter = presenter;
    }
}
