package com.yf.module_bean.agent.home;

/**
 * 商户信息 (认证成功页)
 */
public class MerchantCertificationSuccesBean {
    public String customerName;
    public String customerNo;
    public String merShortName;
    public String defShortName;
    /**
     * 0 while the short name may still be changed.
     */
    public int isModified;
    /**
     * 支付宝开通状态: "0", "2", "4" or "5".
     */
    public String alipayState;
}
