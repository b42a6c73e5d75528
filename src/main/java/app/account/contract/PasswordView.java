package app.account.contract;

import com.yf.module_basetool.base.BaseView;

/**
 * Screen of the password presenter: the changed password's reply arrives in setRequestReturn.
 */
public interface PasswordView extends BaseView<Object, Object> {
}
