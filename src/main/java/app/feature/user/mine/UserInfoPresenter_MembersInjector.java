package app.feature.user.mine;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

/**
 * Static setters that write the presenter's public injected fields directly, with no null check.
 */
public final class UserInfoPresenter_MembersInjector implements MembersInjector<UserInfoPresenter> {

    public static void injectHttpApi(UserInfoPresenter instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
    }


    public static void injectContext(UserInfoPresenter instance, Context context) {
        instance.context = context;
    }

}
