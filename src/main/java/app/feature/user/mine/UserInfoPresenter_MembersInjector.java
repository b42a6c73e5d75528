/*
 * Fills the httpApi and context fields of an existing UserInfoPresenter from two providers; its
 * static setters are also the ones UserInfoPresenter_Factory calls after constructing a presenter.
 */
package app.feature.user.mine;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserInfoPresenter_MembersInjector implements MembersInjector<UserInfoPresenter> {
    private final Provider<HttpApi> httpApiProvider;
    private final Provider<Context> contextProvider;

    public UserInfoPresenter_MembersInjector(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public void injectMembers(UserInfoPresenter instance) {
        // One get() on each provider per call, httpApi first; injecting the same presenter again
        // replaces both fields.
        injectHttpApi(instance, httpApiProvider.get());
        injectContext(instance, contextProvider.get());
    }

    public static void injectHttpApi(UserInfoPresenter instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
    }


    public static void injectContext(UserInfoPresenter instance, Context context) {
        instance.context = context;
    }

}
