/*
 * Presenter contract with one variadic call, changeMerchantName, bound to FeedbackPresenterImpl.
 */
package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

public interface FeedbackPresenter extends BasePresenter<FeedbackView> {
    void changeMerchantName(String... params);
}
