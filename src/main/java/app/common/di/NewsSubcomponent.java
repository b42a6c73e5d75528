package app.common.di;

import dagger.android.AndroidInjector;

import com.yf.user_app_common.ui.activity.ActCommonNews;

/**
 * Injects ActCommonNews; AppComponentImpl implements it and its Builder.
 */
public interface NewsSubcomponent extends AndroidInjector<ActCommonNews> {

    abstract class Builder extends AndroidInjector.Builder<ActCommonNews> {
    }
}
