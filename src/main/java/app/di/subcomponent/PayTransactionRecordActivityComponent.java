/*
 * Declares the injector type through which the graph fills PayActUserTransactionRecord's fields.
 */
package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.PayActUserTransactionRecord;

/**
 * Injects PayActUserTransactionRecord; AppComponentImpl implements it and its Builder.
 */
public interface PayTransactionRecordActivityComponent extends AndroidInjector<PayActUserTransactionRecord> {

    /**
     * The inherited create(instance) seeds the activity first and then calls build.
     */
    abstract class Builder extends AndroidInjector.Builder<PayActUserTransactionRecord> {
    }
}
