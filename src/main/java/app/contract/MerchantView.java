package app.contract;

import app.merchant.presenter.PayPresenter;

import com.yf.module_basetool.base.BaseView;

/**
 * 商户收款View: replies through setRequestReturn, a failed request through setErrorRequest.
 */
public interface MerchantView<T> extends BaseView<PayPresenter, T> {

    void setErrorRequest(Throwable throwable);
}
