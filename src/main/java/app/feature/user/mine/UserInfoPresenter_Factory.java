/*
 * Builds a new UserInfoPresenter on each get() call, then sets its httpApi and context fields
 * through UserInfoPresenter_MembersInjector's static setters before returning it.
 */
package app.feature.user.mine;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInfoPresenter_Factory implements Factory<app.generaluser.contract.mine.UserInfoPresenter> {
    public final Provider<HttpApi> httpApiProvider;
    public final Provider<Context> contextProvider;

    public UserInfoPresenter_Factory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Static shorthand for the constructor.
     */
    public static UserInfoPresenter_Factory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new UserInfoPresenter_Factory(httpApiProvider, contextProvider);
    }

    @Override
    public UserInfoPresenter get() {
        UserInfoPresenter instance = new UserInfoPresenter();
        // Both fields must be set before use because fetchUserInfo reads them; httpApi is taken
        // before context.
        UserInfoPresenter_MembersInjector.injectHttpApi(instance, httpApiProvider.get());
        UserInfoPresenter_MembersInjector.injectContext(instance, contextProvider.get());
        return instance;
    }
}
