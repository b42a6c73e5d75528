/*
 * Gives an ActUserCreditCardValidate its RegisterPresenter by copying a provider's value into the
 * activity's presenter field.
 */
package app.feature.injection.home;

import app.contract2.RegisterPresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCardValidate;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserCreditCardValidate_MembersInjector implements MembersInjector<ActUserCreditCardValidate> {
    public ActUserCreditCardValidate_MembersInjector() {
    }

    /**
     * Set only by the one-argument constructor; the injector never changes it afterwards.
     */
    private Provider<RegisterPresenter> presenterProvider;

    public ActUserCreditCardValidate_MembersInjector(Provider<RegisterPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActUserCreditCardValidate instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Plain field write with no checks, so a null presenter is stored as is.
     */
    public static void injectPresenter(ActUserCreditCardValidate instance, RegisterPresenter presenter) {
        instance.presenter = presenter;
    }
}
