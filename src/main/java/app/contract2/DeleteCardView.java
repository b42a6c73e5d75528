/*
 * View contract with two result callbacks: the generic setRequestReturn typed by T, and
 * setRequestDeleteCard, whose argument is fixed to BaseHttpResultBean of ResultActionBean whatever
 * T is.
 */
package app.contract2;

import android.app.Activity;

import app.merchant.presenter.DeleteCardPresenterImpl;

import com.yf.module_basetool.base.BaseView;
import com.yf.module_basetool.http.request.BaseHttpResultBean;
import com.yf.module_bean.publicbean.ResultActionBean;

/**

* @desc 简介 银行卡View
*/

public interface DeleteCardView<T> extends BaseView<DeleteCardPresenterImpl, T> {
    Activity getContext();

    /**
     * 获取网络请求结果
     *
     * @param result 网络请求结果
     */
    @Override
    void setRequestReturn(T result);

    /**
     * 获取网络请求结果
     *
     * @param result 网络请求结果
     */
    void setRequestDeleteCard(BaseHttpResultBean<ResultActionBean> result);
}
