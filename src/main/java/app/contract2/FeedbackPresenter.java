package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

public interface FeedbackPresenter extends BasePresenter<FeedbackView> {
    /**
     * Values are passed as variadic strings; app.merchant.presenter.MessagePresenter implements
     * this (the short-name change, api_510).
     */
    void changeMerchantName(String... params);
}
