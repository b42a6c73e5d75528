package app.merchant.presenter;

import android.content.Context;

import com.yf.module_basetool.http.request.HttpApi;
import com.yf.module_basetool.http.request.HttpApi2;

import dagger.MembersInjector;

/**
 * Static setters for MerchantPresenter's fields. They write the fields directly, so those fields
 * must stay non-final and reachable from this package.
 */
public final class SettingsMembersInjector implements MembersInjector<MerchantPresenter> {

    public static void injectHttpApi(MerchantPresenter instance, HttpApi httpApi) {
        instance.httpApi = httpApi;
    }

    public static void injectHttpApi2(MerchantPresenter instance, HttpApi2 httpApi2) {
        instance.httpApi2 = httpApi2;
    }

    public static void injectContext(MerchantPresenter instance, Context context) {
        instance.context = context;
    }
}
