package app.common.di;

import dagger.android.AndroidInjector;

import com.yf.user_app_common.ui.activity.ActCommonSlice;

/**
 * Injects ActCommonSlice; AppComponentImpl implements it and its Builder.
 */
public interface SliceSubcomponent extends AndroidInjector<ActCommonSlice> {

    abstract class Builder extends AndroidInjector.Builder<ActCommonSlice> {
    }
}
