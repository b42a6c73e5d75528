/*
 * View side of that contract: results arrive through setRequestReturn, and getContext supplies the
 * hosting Activity.
 */
package app.contract2;

import android.app.Activity;

import app.merchant.presenter.VipPresenter;

import com.yf.module_basetool.base.BaseView;

/**

* @desc 简介 地址View
*/

public interface AddressView<T> extends BaseView<VipPresenter, T> {
    Activity getContext();

    @Override
    void setRequestReturn(T s);
}
