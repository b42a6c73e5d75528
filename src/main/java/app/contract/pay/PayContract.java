package app.contract.pay;

import com.yf.module_basetool.base.BasePresenter;

/**
 * The cash desk: the receiving card's state, creating an order, its state and the pay result.
 * app.feature.user.mine.PayPresenter implements it.
 */
public interface PayContract extends BasePresenter<PayView> {

    void fetchBankInfo(String... strs);

    void submitOrderState(String... strs);

    void reportPayResult(String... strs);

    void createJiFuOrder(String... strs);

    void createJiFuOrderAlt(String... strs);
}
