package com.yf.module_bean.publicbean;

import com.yf.module_bean.main.logon.CommonLogonBean;

/**
 * 实名认证结果: the customer's record as the server holds it after the submission, the same
 * record the logon reply carries.
 */
public class AuthBean extends CommonLogonBean.CustomerInfoBean {
}
