/*
 * Declares the injector type for PayActUserTransactionRecordDetail, letting the graph fill that
 * activity's fields.
 */
package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.PayActUserTransactionRecordDetail;

/**
 * Injects PayActUserTransactionRecordDetail; AppComponentImpl implements it and its Builder.
 */
public interface PayTransactionRecordDetailActivityComponent extends AndroidInjector<PayActUserTransactionRecordDetail> {

    /**
     * create(instance), inherited from AndroidInjector.Builder, seeds the activity and then builds
     * the injector.
     */
    abstract class Builder extends AndroidInjector.Builder<PayActUserTransactionRecordDetail> {
    }
}
