/*
 * Sets two fields on a FragUserMainCash in a fixed order, presenter then mapSetting, each from its
 * own provider. The two static helpers do the same assignments one at a time for callers that
 * already hold the values.
 */
package app.generaluser.ui.fragment.cash;

import app.config.MapSetting;
import app.generaluser.contract.cash.PayContract;
import com.yf.module_app_generaluser.ui.fragment.cash.FragUserMainCash;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Stores the injected cash-desk presenter and the app's map setting in the page's public fields.
 */
public final class FragUserMainCash_MembersInjector implements MembersInjector<FragUserMainCash> {
    private final Provider<PayContract> presenterProvider;
    private final Provider<MapSetting> mapSettingProvider;

    public FragUserMainCash_MembersInjector(Provider<PayContract> presenterProvider, Provider<MapSetting> mapSettingProvider) {
        this.presenterProvider = presenterProvider;
        this.mapSettingProvider = mapSettingProvider;
    }

    @Override
    public void injectMembers(FragUserMainCash instance) {
        // The presenter provider is called before the MapSetting provider, so if the second get()
        // throws, the fragment is left with a presenter but no map setting.
        injectPresenter(instance, presenterProvider.get());
        injectMapSetting(instance, mapSettingProvider.get());
    }

    public static void injectPresenter(FragUserMainCash instance, PayContract presenter) {
        instance.presenter = presenter;
    }

    public static void injectMapSetting(FragUserMainCash instance, MapSetting mapSetting) {
        instance.mapSetting = mapSetting;
    }
}
