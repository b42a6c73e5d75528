package app.feature.injection.home;

import app.contract2.CouponPresenter;

import com.yf.module_app_generaluser.ui.activity.home.PayActUserTransactionRecord;

import dagger.MembersInjector;

/**
 * Stores the injected CouponPresenter in the activity's public action field.
 */
public final class PayActUserTransactionRecord_MembersInjector implements MembersInjector<PayActUserTransactionRecord> {
    public PayActUserTransactionRecord_MembersInjector() {
    }

    public static void injectAction(PayActUserTransactionRecord instance, CouponPresenter action) {
        instance.action = action;
    }
}
