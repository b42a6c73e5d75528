package app.contract2;

import app.merchant.presenter.AccountPresenterImpl;

import com.yf.module_basetool.base.BaseView;

/**

* @desc 简介 账户View
*/

public interface AccountView<T> extends BaseView<AccountPresenterImpl, T> {

}
