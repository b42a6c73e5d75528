/*
 * Declares the injector type for ActUserTransactionRecordDetail, so the graph can fill that
 * activity's fields.
 */
package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserTransactionRecordDetail;

/**
 * Injects ActUserTransactionRecordDetail; AppComponentImpl implements it and its Builder.
 */
public interface UserTransactionRecordDetailActivityComponent extends AndroidInjector<ActUserTransactionRecordDetail> {

    /**
     * create(instance) from AndroidInjector.Builder seeds the activity first and then calls build.
     */
    abstract class Builder extends AndroidInjector.Builder<ActUserTransactionRecordDetail> {
    }
}
