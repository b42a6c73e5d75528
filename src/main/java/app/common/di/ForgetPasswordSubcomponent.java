package app.common.di;

import dagger.android.AndroidInjector;

import com.yf.user_app_common.ui.activity.ActCommonForgetPassword;

/**
 * Injects ActCommonForgetPassword; AppComponentImpl implements it and its Builder.
 */
public interface ForgetPasswordSubcomponent extends AndroidInjector<ActCommonForgetPassword> {

    abstract class Builder extends AndroidInjector.Builder<ActCommonForgetPassword> {
    }
}
