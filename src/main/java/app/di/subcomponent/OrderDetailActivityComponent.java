package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.OrderDetailActivity;

/**
 * Injects OrderDetailActivity; AppComponentImpl implements it and its Builder.
 */
public interface OrderDetailActivityComponent extends AndroidInjector<OrderDetailActivity> {

    abstract class Builder extends AndroidInjector.Builder<OrderDetailActivity> {
    }
}
