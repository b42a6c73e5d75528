/*
 * Takes a FilePresenter from its provider and stores it in a FragMerchantCAAccountFragment's
 * presenter field each time injectMembers runs.
 */
package app.generaluser.ui.fragment.home;

import app.contract2.FilePresenter;

import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCAAccountFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the injected FilePresenter in the fragment's presenter field.
 */
public final class FragMerchantCAAccountFragment_MembersInjector implements MembersInjector<FragMerchantCAAccountFragment> {
    /**
     * Queried once per injectMembers call, never at construction.
     */
    public final Provider<FilePresenter> presenterProvider;

    public FragMerchantCAAccountFragment_MembersInjector(Provider<FilePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FragMerchantCAAccountFragment instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Plain assignment, so passing null clears the fragment's presenter.
     */
    public static void injectPresenter(FragMerchantCAAccountFragment instance, FilePresenter presenter) {
        instance.presenter = presenter;
    }
}
