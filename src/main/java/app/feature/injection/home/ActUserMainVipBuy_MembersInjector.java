/*
 * Copies an OrderPresenter from the provider into the presenter field of an ActUserMainVipBuy.
 */
package app.feature.injection.home;

import app.contract2.OrderPresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipBuy;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserMainVipBuy_MembersInjector implements MembersInjector<ActUserMainVipBuy> {
    public ActUserMainVipBuy_MembersInjector() {
    }

    private Provider<OrderPresenter> presenterProvider;

    public ActUserMainVipBuy_MembersInjector(Provider<OrderPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActUserMainVipBuy instance) {
        // Provider access happens here, at injection time, rather than when the injector is built.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Direct setter shared by injectMembers and any caller that already holds a presenter.
     */
    public static void injectPresenter(ActUserMainVipBuy instance, OrderPresenter presenter) {
        instance.presenter = presenter;
    }
}
