package app.common.di;

import dagger.android.AndroidInjector;

import com.yf.user_app_common.ui.fragment.FragCommonNews;

/**
 * Injects FragCommonNews; AppComponentImpl implements it and its Builder.
 */
public interface FragCommonNewsSubcomponent extends AndroidInjector<FragCommonNews> {

    abstract class Builder extends AndroidInjector.Builder<FragCommonNews> {
    }
}
