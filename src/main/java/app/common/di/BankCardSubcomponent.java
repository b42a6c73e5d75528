package app.common.di;

import dagger.android.AndroidInjector;

import com.yf.user_app_common.ui.activity.ActCommonBankCard;

/**
 * Injects ActCommonBankCard; AppComponentImpl implements it and its Builder.
 */
public interface BankCardSubcomponent extends AndroidInjector<ActCommonBankCard> {

    abstract class Builder extends AndroidInjector.Builder<ActCommonBankCard> {
    }
}
