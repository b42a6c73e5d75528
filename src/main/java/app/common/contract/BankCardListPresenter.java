package app.common.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * The customer's settlement cards: the list, removing a card, making a card the default one.
 */
public interface BankCardListPresenter extends BasePresenter<BankCardListView> {

    void loadCards();

    void deleteCard(int bankCardId);

    void setDefaultCard(int bankCardId);
}
