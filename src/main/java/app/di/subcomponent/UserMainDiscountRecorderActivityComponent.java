/*
 * Declares the injector type for ActUserMainDiscountRecorder, so the graph can fill that
 * activity's fields.
 */
package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.activity.home.ActUserMainDiscountRecorder;

/**
 * Injects ActUserMainDiscountRecorder; AppComponentImpl implements it and its Builder.
 */
public interface UserMainDiscountRecorderActivityComponent extends AndroidInjector<ActUserMainDiscountRecorder> {

    /**
     * create(instance) from AndroidInjector.Builder seeds the activity before building.
     */
    abstract class Builder extends AndroidInjector.Builder<ActUserMainDiscountRecorder> {
    }
}
