/*
 * Fills ActCommonMineSafe's presenter with a MinePresenter: injectMembers reads the provider once
 * and passes the value to injectPresenter, which writes the public field.
 */
package app.common.ui.activity;

import app.common.contract.MinePresenter;

import com.yf.user_app_common.ui.activity.ActCommonMineSafe;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ActCommonMineSafe's injected fields, as the application component calls it.
 */
public final class ActCommonMineSafe_MembersInjector implements MembersInjector<ActCommonMineSafe> {

    private final Provider<MinePresenter> presenterProvider;

    public ActCommonMineSafe_MembersInjector(Provider<MinePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActCommonMineSafe instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so the presenter can be set without building this injector or a provider.
     */
    public static void injectPresenter(ActCommonMineSafe instance, MinePresenter presenter) {
        instance.presenter = presenter;
    }
}
