package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.MCCActivigy;

/**
 * Injects MCCActivigy; AppComponentImpl implements it and its Builder.
 */
public interface MCCActivityComponent extends AndroidInjector<MCCActivigy> {

    abstract class Builder extends AndroidInjector.Builder<MCCActivigy> {
    }
}
