package app.common.di;

import dagger.android.AndroidInjector;

import com.yf.user_app_common.ui.activity.ActCommonBankCardAdd;

/**
 * Injects ActCommonBankCardAdd; AppComponentImpl implements it and its Builder.
 */
public interface BankCardAddSubcomponent extends AndroidInjector<ActCommonBankCardAdd> {

    abstract class Builder extends AndroidInjector.Builder<ActCommonBankCardAdd> {
    }
}
