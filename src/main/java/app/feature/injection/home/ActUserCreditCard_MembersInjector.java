package app.feature.injection.home;

import app.contract2.DeleteCardPresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserCreditCard;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserCreditCard_MembersInjector implements MembersInjector<ActUserCreditCard> {
    public ActUserCreditCard_MembersInjector() {
    }

    private Provider<DeleteCardPresenter> actionProvider;

    public ActUserCreditCard_MembersInjector(Provider<DeleteCardPresenter> actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public void injectMembers(ActUserCreditCard instance) {
        injectAction(instance, actionProvider.get());
    }

    /**
     * Despite its name, this writes the presenter field, not action.
     */
    public static void injectAction(ActUserCreditCard instance, DeleteCardPresenter action) {
        instance.presenter = action;
    }
}
