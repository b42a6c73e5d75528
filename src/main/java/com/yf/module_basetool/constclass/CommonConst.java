/*
 * Shared constants for the app's modules: key strings, login-type codes, activity request and
 * result codes, date patterns, the list page size and image-type codes. Most are static final, so
 * Java copies their values into calling classes at compile time, and changing one needs those
 * classes recompiled. BUGLY_APP_ID, BUGLY_AGENT_APP_ID, SP_ORGCODE and SP_ISSALETYPE are plain
 * static fields instead, read at runtime and assignable by any code.
 */
package com.yf.module_basetool.constclass;

public final class CommonConst {
    // 测试的代理商ID 请使用此编号
    public static final String TEST_AGENT_ID = "99999999999";
    //加密标志
    public static final String IS_ENCRYPT = "1";
    public static final String ISQRRATE = "KEY_ISQRRATE";
    //buglyAppId
    public static String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    public static String BUGLY_AGENT_APP_ID ="YOUR_BUGLY_AGENT_APP_ID";
    //存储提示是否绑定设备信息
    public static final String SP_BIND_DEVICE_STATUS = "SP_BIND_DEVICE_STATUS";
    public static final String SP_BANK_STATE = "SP_BANK_STATE";
    //存储二维码地址
    public static final String SP_QR_URL = "SP_QR_URL";
    //存储设备激活金额
    public static final String SP_DEVICE_ACT_AMOUNT = "SP_DEVICE_ACT_AMOUNT";
    //设备是否激活
    public static final String SP_DEVICE_IS_ACT = "SP_DEVICE_IS_ACT";
    //记录用户提示过办理信用卡
    public static final String CREDIT_CARD_PROMPT = "CREDIT_CARD_PROMPT";
    public static final String CREDIT_CARD_PROMPT_CUSTOMER_ID = "CREDIT_CARD_PROMPT_CUSTOMER_ID";
    //设置启动页 保存权限
    public static final String SP_AuthState = "SP_authState";
    //存储版本信息状态
    public static final String SP_NEW_VERSION_NUM = "sp_new_version_num";
    //存储代理商ID
    public static String SP_ORGCODE = "SP_ORGCODE";
    public static String SP_ISSALETYPE = "SP_ISSALETYPE";
    //用户名及代理商商户实名认证
    public static final String SP_REMARKNODE = "SP_REMARKNODE";
    //信用卡绑定 申请邀请码
    public static final String SP_INVITATION_CODE = "SP_INVITATION_CODE";
    /**
     * In several keys from here on, the string's case differs from the constant name; for example,
     * SP_LogonPWD holds "SP_LogonPwd". Lookups go by the string, so renaming a constant is
     * harmless, but changing a string means data saved under the old one is no longer found.
     */
    public static final String SP_CustomerId = "SP_CustomerId";
    public static final String SP_LogonPWD = "SP_LogonPwd";
    public static final  String SP_LogonMobile = "SP_LogonMobile";
    public static final String SP_Token = "SP_Token";
    public static final  String SP_AUTHENTICATIONSTATUS = "SP_AUTHENTICATIONSTATUS";
    public static final  String SP_PASSWORDSTATUS = "SP_PASSWORDSTATUS";
    public static final  String SP_EXAMINE_STATE = "SP_EXAMINE_STATE";
    public static final  String SP_USER_State = "SP_USER_State";
    public static final  String SP_USER_IDCard = "SP_USER_IdCard";
    public static final String SP_USER_ISVip = "SP_USER_ISVip";
    public static final String SP_REMEMBER_PWD_STATUS = "SP_REMEMBER_PWD_STATUS";

     // 首次启动
    public static final String SP_COMMON_IS_FIRST_START_APP = "COMMON_IS_FIRST_START_APP";
    //保存MAC 地址
    public static final String SP_GET_MAC="sp_get_mac";
    //业务经理登录
    public static final String SP_SALE_ORGNAME = "SP_SALE_ORGNAME";
    public static final String SP_SALE_ROLENAME = "SP_SALE_ROLENAME";
    public static final String SP_SALE_OPID = "SP_SALE_OPID";
    public static final String SP_SALE_USERNAME = "SP_SALE_USERNAME";
    public static final String SP_SALE_EMAIL = "SP_SALE_EMAIL";
    public static final String SP_SALE_MOBILE = "SP_SALE_MOBILE";
    public static final String SP_SALE_REALNAME = "SP_SALE_REALNAME";

    //登录类型
    public static final int LOGON_USER = 1;
    public static final int LOGON_AGENT = 2;
    public static final int LOGON_SALE = 3;
    public static final String KEY_BANK_SELECT_TYPE = "KEY_BANK_SELECT_TYPE";
    public static final String KEY_TERMINAL_TYPE = "KEY_TERMINAL_TYPE";
    public static final String KEY_KAIHU_TYPE = "KEY_KAIHU_TYPE";
    //标记本类型是登录类型 Uer 1/Agent 2/SalerMgr 3
    public static final String LOGON_TYPE = "LOGON_TYPE";
    /**
     * This key is a separate string from LOGON_TYPE, so the two never address the same entry.
     */
    public static final String LOGONIN_TYPE = "LOGONIN_TYPE";

    //设置启动页 保存状态
    public static final String SP_PAYFUNC = "SP_PAYFUNC";

    //保存特殊商户信息
    public static final String SP_SPECIALMCHT_STATUS = "SP_SPECIALMCHT_STATUS";

    //保存用户开户类型
    public static final String SP_KH_XY_APPLYTYPE = "SP_KH_XY_APPLYTYPE";
    /**
     * KEY_CALLBACK_TYPE holds the same string as KEY_NEWS_TYPE, so both address one entry, and a
     * value put under either is read back under the other.
     */
    public static final String KEY_CALLBACK_TYPE = "KEY_NEWS_TYPE";
    public static final String KEY_NEWS_TYPE = "KEY_NEWS_TYPE";

    /**
     * The constant's name and string differ: the key stored is KEY_FROM_TYPE.
     */
    public static final String KEY_TERMINALFROM_TYPE = "KEY_FROM_TYPE";
    /**
     * The name is mixed-case, but the key string is all upper case.
     */
    public static final String Cloud_RaStatus = "CLOUD_RASTATUS";

    //设置启动页 保存用户名
    public static final String SP_USERNAME = "SP_USERNAME";

    //是否购买VIP会员
    public static final String SP_IS_BUY_VIP = "SP_IS_BY_VIP";

    //设置启动页 保存 权限点击时间
    public static final String PERSONAL_AUTHOR_TIME = "personal_author_time";
    public final static String PERSONAL_AUTHOR = "personal_author";
    //上次登陆时间
    public final static String SP_USER_LAST_LOGIN_TIME = "sp_user_last_login_time";

    //是否同意隐私政策
    public static final String SP_POLICY_READ="SP_POLICY_READ";

    //日期时间标识
    public static final String DATE_PATTERN_TO_SECOND = "yyyy-MM-dd HH:mm:ss";
    /**
     * The patterns use SimpleDateFormat letters, where HH is the 24-hour hour, mm is minutes and
     * MM is the month, so swapping cases shifts fields without any error.
     */
    public static final String DATE_PATTERN_TO_MINUTE = "yyyy-MM-dd HH:mm";
    public static final String DATE_PATTERN_TO_DAY = "yyyy-MM-dd";

    //请求码
    public static final int CAMERA_RQ_CODE = 777;
    //信用卡识别请求码
    public static final int BANK_RQ_CODE = 999;
    /**
     * All request codes here are below 65536, the limit the support FragmentActivity places on
     * request codes. BANK_RQ_CODE's 999 also appears in UserConst, so a screen starting both
     * cannot tell their results apart in onActivityResult.
     */
    public static final int CHANEL_RQ_CODE = 888;
    //特约商户拍照识别银行卡信息
    public static final int MERCHANT_CAMERA_BANK_RQ_CODE = 779;
    //特约商户拍照调用系统相机
    public static final int MERCHANT_CAMERA_RQ_CODE = 778;
    public static final int WITHDRAW_TYPE = 111;
    /**
     * Caller and callee must use the same constant on both sides of a result exchange, or
     * onActivityResult will not match it.
     */
    public static final int WITHDRAW_RESULT = 333;
    public static final int AUTHOR_RESULT_CODE = 222;
    //银行卡认证返回码
    public static final int BANK_Result_CODE = 886;

    //公告通知
    public static final String COMMON_NEWS_TYPE = "COMMON_NEWS_TYPE";
    /**
     * Key strings for one announcement's detail fields; each must match between the screen that
     * writes it and the screen that reads it.
     */
    public static final String COMMON_NEWS_DETAIL = "COMMON_NEWS_DETAIL";
    public static final String COMMON_NEWS_DETAIL_TIME = "COMMON_NEWS_DETAIL_TIME";
    public static final String COMMON_NEWS_DETAIL_TITLE = "COMMON_NEWS_DETAIL_TITLE";
    public static final String COMMON_NEWS_DETAIL_MESSAGE_ID = "COMMON_NEWS_DETAIL_MESSAGE_ID";
    public static final String COMMON_NEWS_DETAIL_TYPE = "COMMON_NEWS_DETAIL_TYPE";
    public static final String COMMON_NEWS_READ_STATUS = "COMMON_NEWS_READ_STATUS";

    // 列表分页条数
    public static final int RV_PAGE_SIZE = 20;

    //Agent 等级 SP_AGENT_LEVEL
    public static final String SP_AGENT_LEVEL = "SP_AGENT_LEVEL";

    //身份证图片类型 1.身份证正面 2.身份证反面 3.系统识别4.营业执照
    public static final int KEY_IMAGETYPE_ONE = 1;
    public static final int KEY_IMAGETYPE_TWO = 2;
    public static final int KEY_IMAGETYPE_THREE = 3;
    public static final int KEY_IMAGETYPE_FOUR = 4;
    //信用卡绑定提示
    public static final boolean CREDIT_CARD_HAS_PROMPT = false;
}
