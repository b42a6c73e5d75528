package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.fragment.home.FragUserMainHome;

/**
 * Injects FragUserMainHome; AppComponentImpl implements it and its Builder.
 */
public interface UserMainHomeFragmentComponent extends AndroidInjector<FragUserMainHome> {

    abstract class Builder extends AndroidInjector.Builder<FragUserMainHome> {
    }
}
