package app.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * 商户收款Presenter: the merchant's payment channels, a payment order and the certification
 * result. Implemented by app.merchant.presenter.PayPresenter.
 */
public interface MerchantPresenter extends BasePresenter<MerchantView> {

    void loadPayChannels(String... params);

    void createPayOrder(String... params);

    void queryCertificationResult(String... params);
}
