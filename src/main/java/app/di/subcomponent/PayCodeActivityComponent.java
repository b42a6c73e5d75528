package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.PayCodeActivity;

/**
 * Injects PayCodeActivity; AppComponentImpl implements it and its Builder.
 */
public interface PayCodeActivityComponent extends AndroidInjector<PayCodeActivity> {

    abstract class Builder extends AndroidInjector.Builder<PayCodeActivity> {
    }
}
