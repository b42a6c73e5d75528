package app.common.di;

import dagger.android.AndroidInjector;

import com.yf.user_app_common.ui.activity.ActCommonNewsDetail;

/**
 * Injects ActCommonNewsDetail; AppComponentImpl implements it and its Builder.
 */
public interface NewsDetailSubcomponent extends AndroidInjector<ActCommonNewsDetail> {

    abstract class Builder extends AndroidInjector.Builder<ActCommonNewsDetail> {
    }
}
