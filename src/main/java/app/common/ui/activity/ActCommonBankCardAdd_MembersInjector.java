/*
 * Fills ActCommonBankCardAdd's one injected field, its BankCardPresenter. injectMembers reads the
 * provider once and hands the value to injectPresenter, which writes the field directly, so the
 * field must be public because the activity sits in another package.
 */
package app.common.ui.activity;

import app.common.contract.BankCardPresenter;

import com.yf.user_app_common.ui.activity.ActCommonBankCardAdd;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ActCommonBankCardAdd's injected fields, as the application component calls it.
 */
public final class ActCommonBankCardAdd_MembersInjector implements MembersInjector<ActCommonBankCardAdd> {

    private final Provider<BankCardPresenter> presenterProvider;

    public ActCommonBankCardAdd_MembersInjector(Provider<BankCardPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActCommonBankCardAdd instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Usable alone to set the presenter without a provider.
     */
    public static void injectPresenter(ActCommonBankCardAdd instance, BankCardPresenter presenter) {
        instance.presenter = presenter;
    }
}
