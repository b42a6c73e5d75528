package com.yf.module_bean.main.logon;

/**
 * 短信验证码发送结果. Callers only check the type.
 */
public class CommonPhoneCodeBean {
}
