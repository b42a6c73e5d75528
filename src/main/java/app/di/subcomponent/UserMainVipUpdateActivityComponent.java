package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainVipUpdate;

/**
 * Injects ActUserMainVipUpdate; AppComponentImpl implements it and its Builder.
 */
public interface UserMainVipUpdateActivityComponent extends AndroidInjector<ActUserMainVipUpdate> {

    abstract class Builder extends AndroidInjector.Builder<ActUserMainVipUpdate> {
    }
}
