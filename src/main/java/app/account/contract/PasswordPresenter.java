package app.account.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Changing the login password: logon type, old, new and confirmed password, customer id.
 */
public interface PasswordPresenter extends BasePresenter<PasswordView> {

    void updatePassword(String... data);
}
