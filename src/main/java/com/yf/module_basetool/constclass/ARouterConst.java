/*
 * ARouter route paths, one String per screen, grouped by the module that owns the screen. Each
 * value uses the "/group/name" form ARouter expects, and ARouter loads routes by the first
 * segment, the group. A path here must match the @Route path declared on its target activity
 * character for character, or navigation finds no destination.
 */
package com.yf.module_basetool.constclass;

public final class ARouterConst {

    /*********************登录模块*********************/

    public static final String ARouter_ACT_URL_COMMON_LOGON = "/common/ActCommonLogon";
    /**
     * Login and registration screens sit in the common group, together with the settings and
     * bank-card screens further down.
     */
    public static final String ARouter_ACT_URL_COMMON_REGISTER = "/common/ActCommonRegister";
    public static final String ARouter_ACT_URL_COMMON_AUTH_RESULT = "/common/ActCommonAuthProgress";

    /*********************User模块*********************/
    public static final String ARouter_ACT_URL_USER_MAIN = "/user/ActUserMain";
    /**
     * These paths and the two merchant ones below all start with /user, so they load as a single
     * route group.
     */
    public static final String ARouter_ACT_URL_USER_BIND_DEVICE = "/user/ActUserBindingDevice";
    public static final String ARouter_ACT_URL_USER_BANKCARD_VALID = "/user/ActUserCreditCardValidate";


    /********************商户认证*********************/
    public static final String ARouter_ACT_URL_MERCHANT_AUTH = "/user/ActUserMerchantCertification";
    /**
     * Although listed under their own heading, the merchant-certification screens use the user
     * group.
     */
    public static final String ARouter_ACT_URL_MERCHANT_AUTH_YX = "/user/ActUserMerchantCertificationYx";

    /*********************Commom模块*********************/
    public static final String ARouter_ACT_URL_COMMON_SETTING = "/common/ActCommonSetting";
    /**
     * Bank-card, branch-bank, news and password screens share the common group; the part after the
     * group is free-form per screen.
     */
    public static final String ARouter_ACT_URL_COMMOM_BANK_CARD = "/common/ActCommonBankCard";
    public static final String ARouter_ACT_URL_COMMOM_BANK_CARD_ADD = "/common/ActCommonBankCardAdd";
    public static final String ARouter_ACT_URL_COMMOM_AUTH = "/common/ActCommonAuth";
    public static final String ARouter_ACT_URL_COMMOM_BANK_CARD_SOURCE = "/common/ActCommonBankCardSource";
    public static final String ARouter_ACT_URL_COMMOM_BRANCH_BANK = "/common/SelectBranchBankActivity";
    public static final String ARouter_ACT_URL_COMMOM_NEWS = "/common/ActCommonNews";
    public static final String ARouter_ACT_URL_COMMOM_NEWS_DETAIL = "/common/ActCommonNewsDetail";
    public static final String ARouter_ACT_URL_COMMOM_FORGET_PWD = "/common/ActCommonForgetPassword";
    public static final String ARouter_ACT_URL_COMMOM_UPDATE_PWD = "/common/ActCommonUpdatePassword";



    /*********************Agent模块*********************/
    public static final String ARouter_ACT_URL_AGENT_MAIN = "/agent/ActAgentMain";
    public static final String ARouter_ACT_URL_AGENT_LASTPRICE = "/agent/ActAgentLastPrice";
    public static final String ARouter_ACT_URL_AGENT_LASTPRICE_OBSERVE_DETAIL = "/agent/LastPrice_Observe_Detail";
    public static final String ARouter_ACT_URL_AGENT_SEARCH_RESULT = "/agent/SearchResult";
    public static final String ARouter_ACT_URL_AGENT_HEXIAO = "/agent/HeXiao";
    public static final String ARouter_ACT_URL_AGENT_INVALID_RATE = "/agent/Invalid_Rate";
    public static final String ARouter_ACT_URL_AGENT_CHANNEL_MINE_TERMINAL = "/agent/Channel_Mine_Terminal";
    public static final String ARouter_ACT_URL_AGENT_TERMINAL_DETAIL = "/agent/Terminal_Detail";
    public static final String ARouter_ACT_URL_AGENT_TERMINAL_CHANGEPRICE = "/agent/TerminalChangePrice";
    public static final String ARouter_ACT_URL_AGENT_STUDY_LESSON = "/agent/StudyLesson";
    public static final String ARouter_ACT_URL_AGENT_CHANGEPRICE_RECORD = "/agent/ChangePrice_Record";
    public static final String ARouter_ACT_URL_AGENT_TAKEMONEY_RECORD = "/agent/TakeMoneyRecord";
    public static final String ARouter_ACT_URL_AGENT_CHANGEPRICE_DETAIL = "/agent/ChangePrice_Detail";
    public static final String ARouter_ACT_URL_AGENT_SEARCH_CHANGEPRICE_RESULT = "/agent/SearchChangePriceResult";
    public static final String ARouter_ACT_URL_AGENT_HEXIAO_DETAIL = "/agent/HeXiaoDetail";
    /**
     * This name segment ends in Activity, unlike most of its neighbours; only an exact match with
     * the annotation matters.
     */
    public static final String ARouter_ACT_URL_AGENT_TERMINAL_CALLBACK = "/agent/TerminalCallBackActivity";
    public static final String ARouter_ACT_URL_AGENT_CALLBACK_RECOD = "/agent/CallBackRecord";
    public static final String ARouter_ACT_URL_AGENT_CALLBACK_DETAIL = "/agent/CallBackDETAIL";
    public static final String ARouter_ACT_URL_AGENT_SCREEN_CHANGEPRICE = "/agent/Screen_ChangePrice";





}
