package app.common.contract;

import com.yf.module_basetool.base.BaseView;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;

/**
 * Screen of the reset: the sent code, then the reset's reply.
 */
public interface ForgetPasswordView extends BaseView<Object, Object> {

    void setCodeReturn(CommonPhoneCodeBean codeBean);
}
