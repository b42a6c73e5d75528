package app.common.contract;

import com.yf.module_basetool.base.BaseView;

/**
 * Screen of the bank list: the banks (BankNameLogoBean) in setRequestReturn.
 */
public interface BankCardSourceView extends BaseView<Object, Object> {
}
