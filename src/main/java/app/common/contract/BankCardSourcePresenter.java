package app.common.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * The banks a card can be of.
 */
public interface BankCardSourcePresenter extends BasePresenter<BankCardSourceView> {

    void loadBanks();
}
