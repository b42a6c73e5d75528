package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

/**

* @desc 简介 账户Presenter
*/

public interface AccountPresenter extends BasePresenter<AccountView> {

}
