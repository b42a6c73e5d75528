/*
 * Injects a CouponPresenter into the action field of a PayActUserTransactionRecord.
 */
package app.feature.injection.home;

import app.contract2.CouponPresenter;

import com.yf.module_app_generaluser.ui.activity.home.PayActUserTransactionRecord;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PayActUserTransactionRecord_MembersInjector implements MembersInjector<PayActUserTransactionRecord> {
    /**
     * Read only in injectMembers; set by the one-argument constructor.
     */
    public Provider<CouponPresenter> actionProvider;

    public PayActUserTransactionRecord_MembersInjector(Provider<CouponPresenter> actionProvider) {
        this.actionProvider = actionProvider;
    }

    @Override
    public void injectMembers(PayActUserTransactionRecord instance) {
        // Fetches from the provider on each call and delegates to injectAction.
        injectAction(instance, actionProvider.get());
    }

    public PayActUserTransactionRecord_MembersInjector() {
    }

    /**
     * Plain field write; a null action is stored as given.
     */
    public static void injectAction(PayActUserTransactionRecord instance, CouponPresenter action) {
        instance.action = action;
    }
}
