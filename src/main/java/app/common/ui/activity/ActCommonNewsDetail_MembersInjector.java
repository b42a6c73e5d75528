/*
 * Lets the application component fill one news detail screen's presenter field. injectMembers
 * takes a presenter from the provider given at construction and hands it to injectPresenter, which
 * writes the field.
 */
package app.common.ui.activity;

import app.common.contract.NewsDetailPresenter;

import com.yf.user_app_common.ui.activity.ActCommonNewsDetail;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ActCommonNewsDetail's injected fields, as the application component calls it.
 */
public final class ActCommonNewsDetail_MembersInjector implements MembersInjector<ActCommonNewsDetail> {

    private final Provider<NewsDetailPresenter> presenterProvider;

    public ActCommonNewsDetail_MembersInjector(Provider<NewsDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ActCommonNewsDetail instance) {
        // Provider.get runs on every injection, so whether screens share a presenter depends on
        // the provider's scope.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(ActCommonNewsDetail instance, NewsDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
