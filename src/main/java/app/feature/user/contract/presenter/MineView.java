package app.feature.user.contract.presenter;

import android.support.v4.app.FragmentActivity;

import app.presenter.ContractPresenter;

import com.yf.module_basetool.base.BaseView;

/**
 * The mine page: the user info arrives in setRequestReturn.
 */
public interface MineView<T> extends BaseView<ContractPresenter, T> {

    FragmentActivity getContext();
}
