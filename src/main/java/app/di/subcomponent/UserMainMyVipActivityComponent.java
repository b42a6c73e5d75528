package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainMyVip;

/**
 * Injects ActUserMainMyVip; AppComponentImpl implements it and its Builder.
 */
public interface UserMainMyVipActivityComponent extends AndroidInjector<ActUserMainMyVip> {

    abstract class Builder extends AndroidInjector.Builder<ActUserMainMyVip> {
    }
}
