/*
 * Fills a news screen's presenter field when the application component injects it, asking the
 * stored provider for a presenter on each call.
 */
package app.common.ui.activity;

import app.common.contract.NewsPresenter;

import com.yf.user_app_common.ui.activity.ActCommonNews;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ActCommonNews's injected fields, as the application component calls it.
 */
public final class ActCommonNews_MembersInjector implements MembersInjector<ActCommonNews> {

    private final Provider<NewsPresenter> presenterProvider;

    public ActCommonNews_MembersInjector(Provider<NewsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActCommonNews instance) {
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Static, so the component can set the field from a value it already holds, without going
     * through a provider.
     */
    public static void injectPresenter(ActCommonNews instance, NewsPresenter presenter) {
        instance.presenter = presenter;
    }
}
