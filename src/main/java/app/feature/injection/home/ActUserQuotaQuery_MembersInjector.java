/*
 * Gives an ActUserQuotaQuery its OrderHistoryPresenter by writing the provider's value into the
 * activity's presenter field.
 */
package app.feature.injection.home;

import app.contract2.OrderHistoryPresenter;

import com.yf.module_app_generaluser.ui.activity.home.ActUserQuotaQuery;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActUserQuotaQuery_MembersInjector implements MembersInjector<ActUserQuotaQuery> {
    public ActUserQuotaQuery_MembersInjector() {
    }

    private Provider<OrderHistoryPresenter> presenterProvider;

    public ActUserQuotaQuery_MembersInjector(Provider<OrderHistoryPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActUserQuotaQuery instance) {
        // One provider lookup per injection.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static setter; a presenter passed here replaces the existing one.
     */
    public static void injectPresenter(ActUserQuotaQuery instance, OrderHistoryPresenter presenter) {
        instance.presenter = presenter;
    }
}
