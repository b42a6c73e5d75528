/*
 * Puts the UserInfoPresenter from its provider into a FragUserMainMine's minePresenter field; the
 * binding's type is the contract that extends ContractPresenter.
 */
package app.generaluser.ui.fragment.mine;

import app.generaluser.contract.mine.UserInfoPresenter;
import com.yf.module_app_generaluser.ui.fragment.mine.FragUserMainMine;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the injected user-info presenter in the page's minePresenter property.
 */
public final class FragUserMainMine_MembersInjector implements MembersInjector<FragUserMainMine> {
    /**
     * Final, so an injector stays tied to the provider it was built with.
     */
    private final Provider<UserInfoPresenter> minePresenterProvider;

    public FragUserMainMine_MembersInjector(Provider<UserInfoPresenter> minePresenterProvider) {
        this.minePresenterProvider = minePresenterProvider;
    }

    @Override
    public void injectMembers(FragUserMainMine instance) {
        // One provider call per injection; injecting again stores the provider's newest result in
        // minePresenter.
        injectMinePresenter(instance, minePresenterProvider.get());
    }

    public static void injectMinePresenter(FragUserMainMine instance, UserInfoPresenter minePresenter) {
        instance.minePresenter = minePresenter;
    }
}
