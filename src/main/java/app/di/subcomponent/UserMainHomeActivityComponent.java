package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;

/**
 * Injects ActUserMainHome; AppComponentImpl implements it and its Builder.
 */
public interface UserMainHomeActivityComponent extends AndroidInjector<ActUserMainHome> {

    abstract class Builder extends AndroidInjector.Builder<ActUserMainHome> {
    }
}
