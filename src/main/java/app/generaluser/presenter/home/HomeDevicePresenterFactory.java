/*
 * Serves the DevicePresenter binding that FragUserMainHome_MembersInjector stores in the home
 * page. Every get() builds a DevicePresenterImpl, sets its httpApi and context from the providers,
 * and returns a presenter separate from any built before.
 */
package app.generaluser.presenter.home;

import android.content.Context;

import app.contract2.DevicePresenter;
import app.merchant.presenter.DevicePresenterImpl;

import com.yf.module_basetool.http.request.HttpApi;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds DevicePresenterImpl for FragUserMainHome: a new presenter on every get(), its view null until takeView.
 */
public final class HomeDevicePresenterFactory implements Factory<DevicePresenter> {

    public final Provider<HttpApi> httpApiProvider;
    public final Provider<Context> contextProvider;

    public HomeDevicePresenterFactory(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        this.httpApiProvider = httpApiProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public DevicePresenterImpl get() {
        // Construction comes first and injection second, so any use of httpApi or context must
        // wait until get() has returned.
        DevicePresenterImpl instance = new DevicePresenterImpl();
        instance.httpApi = httpApiProvider.get();
        instance.context = contextProvider.get();
        return instance;
    }

    public static HomeDevicePresenterFactory create(Provider<HttpApi> httpApiProvider, Provider<Context> contextProvider) {
        return new HomeDevicePresenterFactory(httpApiProvider, contextProvider);
    }
}
