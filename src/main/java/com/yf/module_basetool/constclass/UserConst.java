package com.yf.module_basetool.constclass;

/**
 * Keys and request codes for the user module; BANK_RQ_CODE repeats CommonConst's value.
 */
public class UserConst {
    public static  final  String BANK_Card_Num = "cardNum";
    public static final int SETTLEMENT_CARD_RQ_CODE = 9999;
    //信用卡识别请求码
    public static final int BANK_RQ_CODE = 999;

}
