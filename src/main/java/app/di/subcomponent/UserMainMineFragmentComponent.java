package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.fragment.mine.FragUserMainMine;

/**
 * Injects FragUserMainMine; AppComponentImpl implements it and its Builder.
 */
public interface UserMainMineFragmentComponent extends AndroidInjector<FragUserMainMine> {

    abstract class Builder extends AndroidInjector.Builder<FragUserMainMine> {
    }
}
