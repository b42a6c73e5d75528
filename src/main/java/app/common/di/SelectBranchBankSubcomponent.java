package app.common.di;

import dagger.android.AndroidInjector;

import com.yf.user_app_common.ui.activity.SelectBranchBankActivity;

/**
 * Injects SelectBranchBankActivity; AppComponentImpl implements it and its Builder.
 */
public interface SelectBranchBankSubcomponent extends AndroidInjector<SelectBranchBankActivity> {

    abstract class Builder extends AndroidInjector.Builder<SelectBranchBankActivity> {
    }
}
