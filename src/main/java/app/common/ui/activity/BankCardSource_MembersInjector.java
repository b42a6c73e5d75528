/*
 * Fills ActCommonBankCardSource's presenter field with a BankCardSourcePresenter, taken from the
 * provider each time injectMembers runs.
 */
package app.common.ui.activity;

import app.common.contract.BankCardSourcePresenter;

import com.yf.user_app_common.ui.activity.ActCommonBankCardSource;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ActCommonBankCardSource's injected fields, as the application component calls it.
 */
public final class BankCardSource_MembersInjector implements MembersInjector<ActCommonBankCardSource> {

    private final Provider<BankCardSourcePresenter> presenterProvider;

    /**
     * The provider is stored without being called; no presenter is requested until the first
     * injection.
     */
    public BankCardSource_MembersInjector(Provider<BankCardSourcePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActCommonBankCardSource instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ActCommonBankCardSource instance, BankCardSourcePresenter presenter) {
        // Writes the field directly, replacing any presenter an earlier injection set.
        instance.presenter = presenter;
    }
}
