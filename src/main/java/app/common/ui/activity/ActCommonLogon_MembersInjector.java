/*
 * Fills ActCommonLogon's injected fields in two steps. First the two fields that
 * AbstractActivity_MembersInjector sets, through that class's static methods, then the activity's
 * own mHttpApiUrl. The LogonPresenter from actionProvider goes in through injectAction, and the
 * fragment dispatcher through injectSupportFragmentInjector. Only injectApiUrl is declared here.
 */
package app.common.ui.activity;

import android.support.v4.app.Fragment;

import app.account.presenter.LogonPresenter;

import com.yf.module_basetool.base.AbstractActivity_MembersInjector;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.user_app_common.ui.activity.ActCommonLogon;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Sets ActCommonLogon's injected fields (AbstractActivity's, then its page address helper), as the
 * application component calls it.
 */
public final class ActCommonLogon_MembersInjector implements MembersInjector<ActCommonLogon> {

    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;
    private final Provider<LogonPresenter> actionProvider;
    private final Provider<HttpApiUrl> mHttpApiUrlProvider;

    public ActCommonLogon_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
                                          Provider<LogonPresenter> actionProvider, Provider<HttpApiUrl> mHttpApiUrlProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
        this.actionProvider = actionProvider;
        this.mHttpApiUrlProvider = mHttpApiUrlProvider;
    }

    @Override
    public void injectMembers(ActCommonLogon instance) {
        // The base injector's fields are set before mHttpApiUrl, keeping the base-first order of
        // the calls below.
        AbstractActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
        AbstractActivity_MembersInjector.injectAction(instance, actionProvider.get());
        injectApiUrl(instance, mHttpApiUrlProvider.get());
    }

    public static void injectApiUrl(ActCommonLogon instance, HttpApiUrl mHttpApiUrl) {
        instance.mHttpApiUrl = mHttpApiUrl;
    }
}
