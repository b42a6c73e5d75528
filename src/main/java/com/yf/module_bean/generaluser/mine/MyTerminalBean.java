package com.yf.module_bean.generaluser.mine;

/**
 * 我的终端
 */
public class MyTerminalBean {
    public String customerNo;
    public String customerName;
    public String terminalNo;
    public String bindSN;
    /**
     * 10 激活
     */
    public int actnState;
    /**
     * 押金
     */
    public Long depositAmt;
    public Long totalTxnCount;
    public Long totalTxnAmt;
    /**
     * 贷记卡费率 (%) and its fee per transaction
     */
    public String rate;
    public String fee;
    /**
     * 借记卡费率 (%) and its cap; the rate rows show only when the cap is present
     */
    public String debitFeeRate;
    public String debitHighestAmount;
    /**
     * 小额费率 (%)
     */
    public String unionPayRate;
}
