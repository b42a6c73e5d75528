/*
 * Stores and restores the login session, launch flags and policy consent in shared preferences
 * through SPTool, using fixed string keys. saveLocalLoginData writes the token, VIP flags, save
 * time and customer fields. getLocalLoginData rebuilds a CommonLogonBean from the same keys, so
 * the key strings in the two methods must match. The injected Context is the only state, and every
 * method passes it on.
 */
package com.yf.module_basetool.data.source.local;

import android.content.Context;

import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.data.source.SPDataSource;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_bean.main.logon.CommonLogonBean;

import javax.inject.Inject;

public class LocalDataSource implements SPDataSource, AppDataSource {

    public final Context mContext;

    @Inject
    public LocalDataSource(Context context) {
        mContext = context;
    }

    @Override
    public void getNewsVersionNumber() {
        SPTool.getInt(mContext, "sp_new_version_num");
    }

    @Override
    public void saveNewsVersionNumber(int versionNumber) {
        SPTool.put(mContext, "sp_new_version_num", versionNumber);
    }

    @Override
    public int getClientType() {
        // Falls back to CommonConst.LOGON_USER when no client type has been stored under
        // "LOGON_TYPE", which this class never writes.
        return SPTool.getInt(mContext, "LOGON_TYPE", CommonConst.LOGON_USER);
    }

    @Override
    public CommonLogonBean getLocalLoginData() {
        CommonLogonBean commonLogonBean = new CommonLogonBean();
        commonLogonBean.setToken(SPTool.getString(mContext, "SP_Token"));
        commonLogonBean.setBuyVip(SPTool.getBoolean(mContext, "SP_IS_BY_VIP"));
        commonLogonBean.setVip(SPTool.getBoolean(mContext, "SP_USER_ISVip"));
        // This is the device time of the last saveLocalLoginData call, which stores
        // System.currentTimeMillis() rather than any value from the bean.
        commonLogonBean.setLastLoginTime(SPTool.getLong(mContext, "sp_user_last_login_time"));

        CommonLogonBean.CustomerInfoBean customerInfoBean = new CommonLogonBean.CustomerInfoBean();
        customerInfoBean.setCustomerId(SPTool.getInt(mContext, "SP_CustomerId"));
        customerInfoBean.setAuthState(SPTool.getInt(mContext, "SP_authState"));
        customerInfoBean.setBankState(SPTool.getInt(mContext, "SP_BANK_STATE"));
        customerInfoBean.setIdCard(SPTool.getString(mContext, "SP_USER_IdCard"));
        customerInfoBean.setMobile(SPTool.getString(mContext, "SP_LogonMobile"));
        customerInfoBean.setRealName(SPTool.getString(mContext, "SP_USERNAME"));
        customerInfoBean.setBindState(SPTool.getInt(mContext, "SP_BIND_DEVICE_STATUS"));
        customerInfoBean.setActnState(SPTool.getInt(mContext, "SP_DEVICE_IS_ACT"));
        customerInfoBean.setDepositAmount(SPTool.getInt(mContext, "SP_DEVICE_ACT_AMOUNT"));
        customerInfoBean.setExamineState(SPTool.getInt(mContext, "SP_EXAMINE_STATE"));
        // Agreement state and sign time are not read back here; they live under the
        // customer-specific keys that saveLocalLoginData writes.
        commonLogonBean.setCustomerInfo(customerInfoBean);
        return commonLogonBean;
    }

    @Override
    public void saveLocalLoginData(CommonLogonBean commonLogonBean) {
        SPTool.put(mContext, "SP_Token", commonLogonBean.getToken());
        SPTool.put(mContext, "SP_IS_BY_VIP", commonLogonBean.isBuyVip());
        SPTool.put(mContext, "SP_USER_ISVip", commonLogonBean.isVip());
        SPTool.put(mContext, "sp_user_last_login_time", System.currentTimeMillis());

        // The bean must carry customer info; if getCustomerInfo returns null, the next line throws
        // after the token and VIP flags are already written, leaving a partial save.
        CommonLogonBean.CustomerInfoBean customerInfoBean = commonLogonBean.getCustomerInfo();
        SPTool.put(mContext, "SP_LogonMobile", customerInfoBean.getMobile());
        SPTool.put(mContext, "SP_USER_IdCard", customerInfoBean.getIdCard());
        SPTool.put(mContext, "SP_USERNAME", customerInfoBean.getRealName());
        SPTool.put(mContext, "SP_authState", customerInfoBean.getAuthState());
        SPTool.put(mContext, "SP_CustomerId", customerInfoBean.getCustomerId());
        SPTool.put(mContext, "SP_BIND_DEVICE_STATUS", customerInfoBean.getBindState());
        SPTool.put(mContext, "SP_BANK_STATE", customerInfoBean.getBankState());
        SPTool.put(mContext, "SP_DEVICE_IS_ACT", customerInfoBean.getActnState());
        SPTool.put(mContext, "SP_DEVICE_ACT_AMOUNT", customerInfoBean.getDepositAmount());
        SPTool.put(mContext, "SP_EXAMINE_STATE", customerInfoBean.getExamineState());

        // Suffixing the customer ID keeps consent separate per customer, e.g. customer 42 uses
        // "personal_author_42" and "personal_author_time_42". Agreement state 1 is stored as true
        // and any other value as false.
        SPTool.put(mContext, "personal_author_" + customerInfoBean.getCustomerId(),
                customerInfoBean.getAgreementState() == 1);
        SPTool.put(mContext, "personal_author_time_" + customerInfoBean.getCustomerId(),
                customerInfoBean.getSignTime());
    }

    @Override
    public int getCurrentVersionCode() {
        // Reads the installed app's version code through AppUtil, not from preferences.
        return AppUtil.getAppVersionCode(mContext);
    }

    @Override
    public void setFirstIntoApp(boolean isFirstIntoApp) {
        SPTool.put(mContext, "COMMON_IS_FIRST_START_APP", isFirstIntoApp);
    }

    @Override
    public boolean isFirstIntoApp() {
        // Defaults to true, so a fresh install counts as a first launch until
        // setFirstIntoApp(false) is stored.
        return SPTool.getBoolean(mContext, "COMMON_IS_FIRST_START_APP", true);
    }

    @Override
    public void setPersonPolicyRead(boolean read) {
        SPTool.put(mContext, "SP_POLICY_READ", read);
    }

    @Override
    public boolean personPolicyRead() {
        // Defaults to false, so the policy counts as unread until setPersonPolicyRead(true) is
        // stored.
        return SPTool.getBoolean(mContext, "SP_POLICY_READ", false);
    }
}
