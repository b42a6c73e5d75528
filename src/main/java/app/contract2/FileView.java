/*
 * View contract for MerchantPresenter: results return through setRequestReturn, and getContext
 * supplies the Activity.
 */
package app.contract2;

import android.app.Activity;

import app.merchant.presenter.MerchantPresenter;

import com.yf.module_basetool.base.BaseView;

/**

* @desc 简介 文件存储View
*/

public interface FileView<T> extends BaseView<MerchantPresenter, T> {
    Activity getContext();

    @Override
    void setRequestReturn(T s);
}
