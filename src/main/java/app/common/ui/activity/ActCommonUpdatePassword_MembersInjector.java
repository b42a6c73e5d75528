/*
 * Fills the password update screen's presenter field. The stored provider yields a
 * PasswordPresenter each time injectMembers runs, and the static injectPresenter writes it
 * straight onto the screen.
 */
package app.common.ui.activity;

import app.common.contract.PasswordPresenter;

import com.yf.user_app_common.ui.activity.ActCommonUpdatePassword;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ActCommonUpdatePassword's injected fields, as the application component calls it.
 */
public final class ActCommonUpdatePassword_MembersInjector implements MembersInjector<ActCommonUpdatePassword> {

    private final Provider<PasswordPresenter> presenterProvider;

    public ActCommonUpdatePassword_MembersInjector(Provider<PasswordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActCommonUpdatePassword instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Public and static, so code holding a presenter can set the field directly; any earlier value
     * is overwritten.
     */
    public static void injectPresenter(ActCommonUpdatePassword instance, PasswordPresenter presenter) {
        instance.presenter = presenter;
    }
}
