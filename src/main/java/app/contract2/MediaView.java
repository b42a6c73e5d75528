/*
 * View contract for MerchantCardPresenter with two success callbacks sharing type T, plus
 * requestFailBack for failures.
 */
package app.contract2;

import android.app.Activity;

import app.merchant.presenter.MerchantCardPresenter;

import com.yf.module_basetool.base.BaseView;

/**

* @desc 简介 媒体View
*/

public interface MediaView<T> extends BaseView<MerchantCardPresenter, T> {
    Activity getContext();

    void requestFailBack();

    @Override
    void setRequestReturn(T s);

    void setRequestReturnTwo(T s);
}
