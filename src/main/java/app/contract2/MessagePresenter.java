/*
 * Presenter contract, bound to MessagePresenterImpl, with one variadic loadCouponRecords call.
 */
package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

public interface MessagePresenter extends BasePresenter<MessageView> {

    void loadCouponRecords(String... params);
}
