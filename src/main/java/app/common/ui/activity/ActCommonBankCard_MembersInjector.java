/*
 * Fills ActCommonBankCard's presenter, typed as BankCardListPresenter: injectMembers reads the
 * provider once per call and passes the value to injectPresenter, which assigns the field with no
 * null check.
 */
package app.common.ui.activity;

import app.common.contract.BankCardListPresenter;

import com.yf.user_app_common.ui.activity.ActCommonBankCard;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ActCommonBankCard's injected fields, as the application component calls it.
 */
public final class ActCommonBankCard_MembersInjector implements MembersInjector<ActCommonBankCard> {

    private final Provider<BankCardListPresenter> presenterProvider;

    public ActCommonBankCard_MembersInjector(Provider<BankCardListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActCommonBankCard instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so the field can be set on an object already at hand.
     */
    public static void injectPresenter(ActCommonBankCard instance, BankCardListPresenter presenter) {
        instance.presenter = presenter;
    }
}
