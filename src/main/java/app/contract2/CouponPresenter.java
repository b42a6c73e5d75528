package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

/**
 * @desc 简介 优惠券Presenter
 */

public interface CouponPresenter extends BasePresenter<CouponView> {

    /**
     * 刷卡交易记录
     */
    void loadCardRecords(String... params);

    /**
     * 收款订单记录
     */
    void loadPayOrderRecords(String... params);
}
