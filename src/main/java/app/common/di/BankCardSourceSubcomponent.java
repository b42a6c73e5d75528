package app.common.di;

import dagger.android.AndroidInjector;

import com.yf.user_app_common.ui.activity.ActCommonBankCardSource;

/**
 * Injects ActCommonBankCardSource; AppComponentImpl implements it and its Builder.
 */
public interface BankCardSourceSubcomponent extends AndroidInjector<ActCommonBankCardSource> {

    abstract class Builder extends AndroidInjector.Builder<ActCommonBankCardSource> {
    }
}
