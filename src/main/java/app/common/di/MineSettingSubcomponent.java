package app.common.di;

import dagger.android.AndroidInjector;

import com.yf.user_app_common.ui.activity.ActCommonMineSetting;

/**
 * Injects ActCommonMineSetting; AppComponentImpl implements it and its Builder.
 */
public interface MineSettingSubcomponent extends AndroidInjector<ActCommonMineSetting> {

    abstract class Builder extends AndroidInjector.Builder<ActCommonMineSetting> {
    }
}
