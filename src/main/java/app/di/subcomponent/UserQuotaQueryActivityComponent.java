package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserQuotaQuery;

/**
 * Injects ActUserQuotaQuery; AppComponentImpl implements it and its Builder.
 */
public interface UserQuotaQueryActivityComponent extends AndroidInjector<ActUserQuotaQuery> {

    abstract class Builder extends AndroidInjector.Builder<ActUserQuotaQuery> {
    }
}
