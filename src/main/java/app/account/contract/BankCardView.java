package app.account.contract;

import com.yf.module_basetool.base.BaseView;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;

/**
 * Screen of the card binding presenter: the SMS code result, then the checked card or the bound card.
 */
public interface BankCardView extends BaseView<Object, Object> {

    void setCodeReturn(CommonPhoneCodeBean codeBean);
}
