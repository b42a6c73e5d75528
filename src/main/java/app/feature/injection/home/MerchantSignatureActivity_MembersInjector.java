/*
 * Fills both the apiUrl and presenter fields of a MerchantSignatureActivity, taking an HttpApiUrl
 * and a FilePresenter from two providers in one injectMembers call.
 */
package app.feature.injection.home;

import app.contract2.FilePresenter;

import com.yf.module_app_generaluser.ui.activity.home.MerchantSignatureActivity;
import com.yf.module_basetool.http.request.HttpApiUrl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MerchantSignatureActivity_MembersInjector implements MembersInjector<MerchantSignatureActivity> {
    public Provider<HttpApiUrl> apiUrlProvider;
    public Provider<FilePresenter> presenterProvider;

    /**
     * Argument order matters: the HttpApiUrl provider comes first, the FilePresenter provider
     * second.
     */
    public MerchantSignatureActivity_MembersInjector(Provider<HttpApiUrl> apiUrlProvider, Provider<FilePresenter> presenterProvider) {
        this.apiUrlProvider = apiUrlProvider;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MerchantSignatureActivity instance) {
        // apiUrl is set before presenter; neither setter reads the other field, so the order only
        // decides which provider is queried first.
        injectApiUrl(instance, apiUrlProvider.get());
        injectPresenter(instance, presenterProvider.get());
    }

    public MerchantSignatureActivity_MembersInjector() {
    }

    /**
     * Sets apiUrl alone, leaving presenter untouched.
     */
    public static void injectApiUrl(MerchantSignatureActivity instance, HttpApiUrl apiUrl) {
        instance.apiUrl = apiUrl;
    }

    public static void injectPresenter(MerchantSignatureActivity instance, FilePresenter presenter) {
        instance.presenter = presenter;
    }
}
