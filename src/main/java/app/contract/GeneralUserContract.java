package app.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * The detail screens' presenter: 订单详情 of one order number.
 */
public interface GeneralUserContract extends BasePresenter<ActivityPermissionView> {

    void queryOrderInfo(String orderNo);
}
