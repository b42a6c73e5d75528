package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.fragment.cash.FragUserMainCash;

/**
 * Injects FragUserMainCash; AppComponentImpl implements it and its Builder.
 */
public interface UserMainCashFragmentComponent extends AndroidInjector<FragUserMainCash> {

    abstract class Builder extends AndroidInjector.Builder<FragUserMainCash> {
    }
}
