/*
 * Declares the injector type through which the graph fills ActUserTransactionRecord's fields.
 */
package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecord;

/**
 * Injects ActUserTransactionRecord; AppComponentImpl implements it and its Builder.
 */
public interface UserTransactionRecordActivityComponent extends AndroidInjector<ActUserTransactionRecord> {

    /**
     * The inherited create(instance) seeds the activity, then builds the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<ActUserTransactionRecord> {
    }
}
