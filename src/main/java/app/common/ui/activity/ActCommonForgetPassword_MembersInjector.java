/*
 * Fills ActCommonForgetPassword's presenter field with a ForgetPasswordPresenter: injectMembers
 * takes one value from the provider and passes it to injectPresenter. The field is written
 * directly from this package, so it must be public.
 */
package app.common.ui.activity;

import app.common.contract.ForgetPasswordPresenter;

import com.yf.user_app_common.ui.activity.ActCommonForgetPassword;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ActCommonForgetPassword's injected fields, as the application component calls it.
 */
public final class ActCommonForgetPassword_MembersInjector implements MembersInjector<ActCommonForgetPassword> {

    private final Provider<ForgetPasswordPresenter> presenterProvider;

    public ActCommonForgetPassword_MembersInjector(Provider<ForgetPasswordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActCommonForgetPassword instance) {
        // Whatever the provider returns, null included, is stored as is.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ActCommonForgetPassword instance, ForgetPasswordPresenter presenter) {
        instance.presenter = presenter;
    }
}
