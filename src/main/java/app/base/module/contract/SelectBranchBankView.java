package app.base.module.contract;

import com.yf.module_basetool.base.BaseActivity;

/**
 * The branch bank picker as SelectBranchBankPresenter sees it: the branches (CityBankListBean)
 * arrive in setRequestReturn.
 */
public interface SelectBranchBankView {

    BaseActivity getActivity();

    void setRequestReturn(Object result);
}
