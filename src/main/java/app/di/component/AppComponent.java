package app.di.component;

import com.yf.module_basetool.base.BaseApplication;

import dagger.android.AndroidInjector;

/**
 * The application's graph; AppComponentImpl is its hand-written implementation.
 */
public interface AppComponent extends AndroidInjector<BaseApplication> {
}
