/*
 * Two status codes the cash page reads: merchant review state and device activation state.
 */
package com.yf.module_bean.generaluser.home;

/**
 * 收款页: 商户审核与设备激活状态
 */
public class UserCashBankMsgBean {
    public int examineState;
    public int actnState;

    public int getExamineState() {
        return examineState;
    }

    public int getActnState() {
        return actnState;
    }
}
