package app.di.subcomponent;

import dagger.android.AndroidInjector;

import com.yf.module_app_generaluser.ui.fragment.home.FragUserQualification;

/**
 * Injects FragUserQualification; AppComponentImpl implements it and its Builder.
 */
public interface UserQualificationFragmentComponent extends AndroidInjector<FragUserQualification> {

    abstract class Builder extends AndroidInjector.Builder<FragUserQualification> {
    }
}
