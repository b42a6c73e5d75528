package app.contract2;

import android.app.Activity;

import com.yf.module_basetool.base.BaseView;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;

/**

* @desc 简介 注册View
*/

public interface RegisterView<T> extends BaseView<RegisterPresenter, T> {
    /**
     * Verification-code results go to setCodeReturn with a fixed bean type; other results use
     * setRequestReturn.
     */
    Activity getContext();

    /**
     * 获取网络请求结果
     *
     * @param result 网络请求结果
     */
    @Override
    void setRequestReturn(T result);

    /**
     * 获取网络请求验证码
     *
     * @param resultBean 网络请求结果
     */
    void setCodeReturn(CommonPhoneCodeBean resultBean);
}
