/*
 * Fills an ActUserMainVipUpdate with a PaymentPresenter and a MapSetting, each taken from its own
 * provider during injectMembers, or lets a caller set either one directly.
 */
package app.feature.injection.home;

import app.contract2.PaymentPresenter;

import app.config.MapSetting;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipUpdate;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Two independent setters, one for presenter and one for mapSetting, so their call order does
 * not matter.
 */
public final class ActUserMainVipUpdate_MembersInjector implements MembersInjector<ActUserMainVipUpdate> {
    public ActUserMainVipUpdate_MembersInjector() {
    }

    private Provider<PaymentPresenter> presenterProvider;
    /**
     * Kept beside presenterProvider; both are set only by the two-argument constructor.
     */
    private Provider<MapSetting> mapSettingProvider;

    public ActUserMainVipUpdate_MembersInjector(Provider<PaymentPresenter> presenterProvider, Provider<MapSetting> mapSettingProvider) {
        this.presenterProvider = presenterProvider;
        this.mapSettingProvider = mapSettingProvider;
    }

    @Override
    public void injectMembers(ActUserMainVipUpdate instance) {
        // One get() on each provider per call; if this first get() throws, mapSetting is left
        // unset.
        injectPresenter(instance, presenterProvider.get());
        injectMapSetting(instance, mapSettingProvider.get());
    }

    public static void injectPresenter(ActUserMainVipUpdate instance, PaymentPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Sets only mapSetting and leaves the presenter as it was.
     */
    public static void injectMapSetting(ActUserMainVipUpdate instance, MapSetting mapSetting) {
        instance.mapSetting = mapSetting;
    }
}
