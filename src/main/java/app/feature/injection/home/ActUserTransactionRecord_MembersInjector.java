/*
 * Writes a CouponPresenter into the action field of an ActUserTransactionRecord, the same
 * presenter type that PayActUserTransactionRecord receives.
 */
package app.feature.injection.home;

import app.contract2.CouponPresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserTransactionRecord_MembersInjector implements MembersInjector<ActUserTransactionRecord> {
    public Provider<CouponPresenter> actionProvider;

    public ActUserTransactionRecord_MembersInjector(Provider<CouponPresenter> actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public void injectMembers(ActUserTransactionRecord instance) {
        // The provider is read each time this runs.
        injectAction(instance, actionProvider.get());
    }

    public ActUserTransactionRecord_MembersInjector() {
    }

    /**
     * Usable directly when a CouponPresenter is already available.
     */
    public static void injectAction(ActUserTransactionRecord instance, CouponPresenter action) {
        instance.action = action;
    }
}
