package app.contract;

import com.yf.module_basetool.base.BaseActivity;

/**
 * View of the order and transaction detail screens: GeneralUserPresenter's replies arrive
 * through setRequestReturn; getActivity is the screen (BaseActivity's).
 */
public interface ActivityPermissionView {

    BaseActivity getActivity();

    void setRequestReturn(Object result);
}
