package app.feature.injection.home;

import app.contract2.OrderHistoryPresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserQuotaQuery;

import dagger.MembersInjector;

/**
 * Stores the injected OrderHistoryPresenter in the activity's public presenter field.
 */
public final class ActUserQuotaQuery_MembersInjector implements MembersInjector<ActUserQuotaQuery> {
    public ActUserQuotaQuery_MembersInjector() {
    }

    public static void injectDependency(ActUserQuotaQuery instance, OrderHistoryPresenter presenter) {
        instance.presenter = presenter;
    }
}
