/*
 * Fills a news list fragment's presenter field with a NewsListPresenter. injectMembers gets one
 * from the provider and passes it to injectPresenter.
 */
package app.common.ui.fragment;

import app.common.contract.NewsListPresenter;

import com.yf.user_app_common.ui.fragment.FragCommonNews;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets FragCommonNews's injected fields, as the application component calls it.
 */
public final class FragCommonNews_MembersInjector implements MembersInjector<FragCommonNews> {

    private final Provider<NewsListPresenter> presenterProvider;

    public FragCommonNews_MembersInjector(Provider<NewsListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(FragCommonNews instance) {
        // Runs once for each fragment instance the component injects; every call asks the provider
        // anew, so sharing depends on its scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(FragCommonNews instance, NewsListPresenter presenter) {
        instance.presenter = presenter;
    }
}
