package app.user.common.contract;

import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;

/**
 * The login screen as LogonPresenter sees it.
 */
public interface LogonView {

    /**
     * The screen the requests show their progress over.
     */
    BaseActivity getActivity();

    /**
     * Logged in as phone; defaultPwd is the password the server gave an account it has just
     * registered for this phone, else empty.
     */
    void requestBack(String phone, String defaultPwd);

    void setCodeReturn(CommonPhoneCodeBean result);

    /**
     * The user agreement and privacy policy have not been agreed to yet.
     */
    void showPolicy();

    void startUpdateVersion(String name, String downLoadUrl, boolean servBack);
}
