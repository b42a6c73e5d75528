package com.yf.module_bean.generaluser.home;

/**
 * 绑定银行卡结果. Callers only check the type.
 */
public class BindingBankCardBean {
}
