package app.feature.injection.home;

import app.contract2.PaymentPresenter;

import app.feature.common.contract.VipUpdateAction;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipUpdate;

import dagger.MembersInjector;

/**
 * Two independent setters, one for presenter and one for vipUpdateAction, so their call order does
 * not matter.
 */
public final class ActUserMainVipUpdate_MembersInjector implements MembersInjector<ActUserMainVipUpdate> {
    public ActUserMainVipUpdate_MembersInjector() {
    }

    public static void injectDependency(ActUserMainVipUpdate instance, PaymentPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectSecondDependency(ActUserMainVipUpdate instance, VipUpdateAction vipUpdateAction) {
        instance.vipUpdateAction = vipUpdateAction;
    }
}
