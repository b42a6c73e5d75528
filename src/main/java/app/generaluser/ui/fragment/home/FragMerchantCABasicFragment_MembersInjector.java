/*
 * Stores a FilePresenter from its provider in a FragMerchantCABasicFragment's presenter field, in
 * the same way as the account fragment's injector.
 */
package app.generaluser.ui.fragment.home;

import app.contract2.FilePresenter;

import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCABasicFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the injected FilePresenter in the fragment's presenter field.
 */
public final class FragMerchantCABasicFragment_MembersInjector implements MembersInjector<FragMerchantCABasicFragment> {
    public final Provider<FilePresenter> presenterProvider;

    public FragMerchantCABasicFragment_MembersInjector(Provider<FilePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FragMerchantCABasicFragment instance) {
        // Calls the provider each time, so re-injecting the fragment may swap in a different
        // presenter, depending on what the provider returns.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(FragMerchantCABasicFragment instance, FilePresenter presenter) {
        instance.presenter = presenter;
    }
}
