package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.MembersInjector;

/**
 * Static field setters for BankPresenter, also used by ProfileFactory. The fields must stay
 * non-final.
 */
public final class BankMembersInjector implements MembersInjector<BankPresenter> {

    public static void injectHttpApi(BankPresenter instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
    }

    public static void injectContext(BankPresenter instance, Context context) {
        instance.context = context;
    }
}
