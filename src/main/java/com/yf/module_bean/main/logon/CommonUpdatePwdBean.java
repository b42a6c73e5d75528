package com.yf.module_bean.main.logon;

/**
 * 修改密码结果. Callers only check the type.
 */
public class CommonUpdatePwdBean {
}
