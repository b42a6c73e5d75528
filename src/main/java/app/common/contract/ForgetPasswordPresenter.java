package app.common.contract;

import com.yf.module_basetool.base.BasePresenter;

/**
 * Resetting a forgotten password with an SMS code.
 */
public interface ForgetPasswordPresenter extends BasePresenter<ForgetPasswordView> {

    void resetPassword(String type, String phone, String pwd, String againPwd, String code);

    void requestCode(String phone);
}
