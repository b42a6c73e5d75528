package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.LocationByJizhanActivity;

/**
 * Injects LocationByJizhanActivity; AppComponentImpl implements it and its Builder.
 */
public interface LocationByJizhanActivityComponent extends AndroidInjector<LocationByJizhanActivity> {

    abstract class Builder extends AndroidInjector.Builder<LocationByJizhanActivity> {
    }
}
