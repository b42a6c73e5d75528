package app.generaluser.ui.fragment.cash;

import app.config.VipUpdateAction;
import app.generaluser.contract.cash.PayContract;
import com.yf.module_app_generaluser.ui.fragment.cash.FragUserMainCash;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the injected cash-desk presenter and the app's map setting in the page's public fields.
 */
public final class FragUserMainCash_MembersInjector implements MembersInjector<FragUserMainCash> {
    private final Provider<PayContract> presenterProvider;
    private final Provider<VipUpdateAction> vipUpdateActionProvider;

    public FragUserMainCash_MembersInjector(Provider<PayContract> presenterProvider, Provider<VipUpdateAction> vipUpdateActionProvider) {
        this.presenterProvider = presenterProvider;
        this.vipUpdateActionProvider = vipUpdateActionProvider;
    }

    @Override
    public void injectMembers(FragUserMainCash instance) {
        injectDependency(instance, presenterProvider.get());
        injectSecondDependency(instance, vipUpdateActionProvider.get());
    }

    public static void injectDependency(FragUserMainCash instance, PayContract presenter) {
        instance.presenter = presenter;
    }

    public static void injectSecondDependency(FragUserMainCash instance, VipUpdateAction vipUpdateAction) {
        instance.vipUpdateAction = vipUpdateAction;
    }
}
