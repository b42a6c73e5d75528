package app.feature.injection.home;

import app.contract2.PaymentPresenter;

import app.config.VipUpdateAction;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipUpdate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Two independent setters, one for presenter and one for vipUpdateAction, so their call order does
 * not matter.
 */
public final class ActUserMainVipUpdate_MembersInjector implements MembersInjector<ActUserMainVipUpdate> {
    public ActUserMainVipUpdate_MembersInjector() {
    }

    private Provider<PaymentPresenter> presenterProvider;
    private Provider<VipUpdateAction> vipUpdateActionProvider;

    public ActUserMainVipUpdate_MembersInjector(Provider<PaymentPresenter> presenterProvider, Provider<VipUpdateAction> vipUpdateActionProvider) {
        this.presenterProvider = presenterProvider;
        this.vipUpdateActionProvider = vipUpdateActionProvider;
    }

    @Override
    public void injectMembers(ActUserMainVipUpdate instance) {
        injectPresenter(instance, presenterProvider.get());
        injectVipUpdateAction(instance, vipUpdateActionProvider.get());
    }

    public static void injectPresenter(ActUserMainVipUpdate instance, PaymentPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectVipUpdateAction(ActUserMainVipUpdate instance, VipUpdateAction vipUpdateAction) {
        instance.vipUpdateAction = vipUpdateAction;
    }
}
