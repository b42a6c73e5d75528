package app.account.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Settlement card binding: the SMS code, the card number check and the binding itself.
 */
public interface BankCardPresenter extends BasePresenter<BankCardView> {

    void sendPhoneCode(String... data);

    void validateBankCard(String... data);

    void bindBankCard(String... data);
}
