package com.yf.module_basetool.data.source;

import com.yf.module_bean.main.logon.CommonLogonBean;

/**
 * The login data and settings kept in SharedPreferences.
 */
public interface SPDataSource {

    void getNewsVersionNumber();

    void saveNewsVersionNumber(int versionNumber);

    int getClientType();

    CommonLogonBean getLocalLoginData();

    void saveLocalLoginData(CommonLogonBean commonLogonBean);
}
