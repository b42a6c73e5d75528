/*
 * Fills the register screen's two injected fields, its presenter and its HttpApiUrl, each from its
 * own provider passed to the constructor. injectMembers calls both static setters in turn.
 */
package app.common.ui.activity;

import app.contract2.RegisterPresenter;

import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.user_app_common.ui.activity.ActCommonRegister;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets ActCommonRegister's injected fields, as the application component calls it.
 */
public final class ActCommonRegister_MembersInjector implements MembersInjector<ActCommonRegister> {

    private final Provider<RegisterPresenter> presenterProvider;
    private final Provider<HttpApiUrl> httpApiUrlProvider;

    /**
     * The providers are kept and only asked for values when injectMembers runs, so building this
     * injector creates neither object.
     */
    public ActCommonRegister_MembersInjector(Provider<RegisterPresenter> presenterProvider, Provider<HttpApiUrl> httpApiUrlProvider) {
        this.presenterProvider = presenterProvider;
        this.httpApiUrlProvider = httpApiUrlProvider;
    }

    @Override
    public void injectMembers(ActCommonRegister instance) {
        injectPresenter(instance, presenterProvider.get());
        injectApiUrl(instance, httpApiUrlProvider.get());
    }

    public static void injectPresenter(ActCommonRegister instance, RegisterPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Sets only the HttpApiUrl field; injectPresenter sets the other, so calling one setter leaves
     * the other field as it was.
     */
    public static void injectApiUrl(ActCommonRegister instance, HttpApiUrl httpApiUrl) {
        instance.httpApiUrl = httpApiUrl;
    }
}
