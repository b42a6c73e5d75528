/*
 * Sets the presenter field of an ActUserMainDiscountRecorder to the MessagePresenter supplied by
 * the held provider.
 */
package app.feature.injection.home;

import app.contract2.MessagePresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountRecorder;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserMainDiscountRecorder_MembersInjector implements MembersInjector<ActUserMainDiscountRecorder> {
    public ActUserMainDiscountRecorder_MembersInjector() {
    }

    /**
     * Holds the source of the presenter; get() is deferred until injectMembers runs.
     */
    private Provider<MessagePresenter> presenterProvider;

    public ActUserMainDiscountRecorder_MembersInjector(Provider<MessagePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActUserMainDiscountRecorder instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the field directly and accepts any MessagePresenter, bypassing the provider.
     */
    public static void injectPresenter(ActUserMainDiscountRecorder instance, MessagePresenter presenter) {
        instance.presenter = presenter;
    }
}
