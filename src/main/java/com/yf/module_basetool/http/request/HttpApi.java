/*
 * Declares the app server's calls for Retrofit, which builds the implementation from these
 * annotations. Paths carry no leading slash, so Retrofit resolves them against the base URL's own
 * path. Each method returns a cold Observable: nothing is sent until it is subscribed, and each
 * new subscription sends the request again. Form methods post one field, while the two multipart
 * uploads, api_007 and api_182, take whole parts whose names the caller sets. A few methods use
 * the raw BaseHttpResultBean type, so their BODY arrives untyped.
 */
package com.yf.module_basetool.http.request;

import com.yf.module_bean.agent.home.MerListBean;
import com.yf.module_bean.agent.home.MerchantCertificationDataBean;
import com.yf.module_bean.agent.home.MerchantCertificationSuccesBean;
import com.yf.module_bean.agent.home.MerchantProtocalDataBean;
import com.yf.module_bean.agent.home.PayDataBean;
import com.yf.module_bean.agent.home.PayTrademarkDataBean;
import com.yf.module_bean.agent.home.TransactionRecordBean;
import com.yf.module_bean.agent.home.TransactionRecordNewBean;
import com.yf.module_bean.generaluser.home.BindingBankCardBean;
import com.yf.module_bean.generaluser.home.FaceH5Bean;
import com.yf.module_bean.generaluser.home.MyVipBean;
import com.yf.module_bean.generaluser.home.OrderInfoBean;
import com.yf.module_bean.generaluser.home.ProvinceCityAreaBean;
import com.yf.module_bean.generaluser.home.UserCashBankMsgBean;
import com.yf.module_bean.generaluser.home.UserDiscountCouponBean;
import com.yf.module_bean.generaluser.home.UserDiscountRecordBean;
import com.yf.module_bean.generaluser.home.UserHomeBean;
import com.yf.module_bean.generaluser.mine.DeviceBean;
import com.yf.module_bean.generaluser.mine.FragUserMineBean;
import com.yf.module_bean.generaluser.mine.MyTerminalBean;
import com.yf.module_bean.generaluser.mine.UserDeviceActBean;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;
import com.yf.module_bean.main.logon.CommonLogonBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.main.logon.CommonUpdatePwdBean;
import com.yf.module_bean.publicbean.AuthBean;
import com.yf.module_bean.publicbean.AuthUploadIDCardBean;
import com.yf.module_bean.publicbean.BankNameLogoBean;
import com.yf.module_bean.publicbean.CityBankListBean;
import com.yf.module_bean.publicbean.JiFuPayOrderBean;
import com.yf.module_bean.publicbean.MCCCods;
import com.yf.module_bean.publicbean.MessageAndNoticeBean;
import com.yf.module_bean.publicbean.ResultActionBean;
import com.yf.module_bean.publicbean.ValidateBankCardBean;
import com.yf.module_bean.publicbean.payCustomerBean;

import io.reactivex.Observable;
import okhttp3.MultipartBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * The app server's methods, each at its own name under the base URL. A request is the string of
 * ReqMessage.message, sent as form field REQ_MESSAGE; an upload sends the file part and a
 * REQ_MESSAGE part. Every reply is a BaseHttpResultBean.
 */
public interface HttpApi {

    String REQ_MESSAGE = "REQ_MESSAGE";

    //获取短信验证码
    @FormUrlEncoded
    @POST("api_002")
    Observable<BaseHttpResultBean<CommonPhoneCodeBean>> api_002(@Field(REQ_MESSAGE) String message);

    //上传身份证照片
    @Multipart
    @POST("api_007")
    Observable<BaseHttpResultBean<AuthUploadIDCardBean>> api_007(@Part MultipartBody.Part file, @Part MultipartBody.Part message);

    //个人实名认证
    @FormUrlEncoded
    @POST("api_008")
    Observable<BaseHttpResultBean<AuthBean>> api_008(@Field(REQ_MESSAGE) String message);

    //终端信息
    @FormUrlEncoded
    @POST("api_009")
    Observable<BaseHttpResultBean<MyTerminalBean>> api_009(@Field(REQ_MESSAGE) String message);

    //修改密码
    @FormUrlEncoded
    @POST("api_011")
    Observable<BaseHttpResultBean<CommonUpdatePwdBean>> api_011(@Field(REQ_MESSAGE) String message);

    //绑定结算卡
    @FormUrlEncoded
    @POST("api_016")
    Observable<BaseHttpResultBean<BindingBankCardBean>> api_016(@Field(REQ_MESSAGE) String message);

    //收款银行卡信息
    @FormUrlEncoded
    @POST("api_043")
    Observable<BaseHttpResultBean<UserCashBankMsgBean>> api_043(@Field(REQ_MESSAGE) String message);

    //我的会员
    @FormUrlEncoded
    @POST("api_044")
    Observable<BaseHttpResultBean<MyVipBean>> api_044(@Field(REQ_MESSAGE) String message);

    //校验银行卡
    @FormUrlEncoded
    @POST("api_067")
    Observable<BaseHttpResultBean<ValidateBankCardBean>> api_067(@Field(REQ_MESSAGE) String message);

    //创建订单
    @FormUrlEncoded
    @POST("api_073")
    Observable<BaseHttpResultBean<JiFuPayOrderBean>> api_073(@Field(REQ_MESSAGE) String message);

    //创建订单
    @FormUrlEncoded
    @POST("api_074")
    Observable<BaseHttpResultBean<JiFuPayOrderBean>> api_074(@Field(REQ_MESSAGE) String message);

    //更新订单状态
    @FormUrlEncoded
    @POST("api_077")
    Observable<BaseHttpResultBean> api_077(@Field(REQ_MESSAGE) String message);

    //上报支付结果
    @FormUrlEncoded
    @POST("api_081")
    Observable<BaseHttpResultBean<Object>> api_081(@Field(REQ_MESSAGE) String message);

    //设备列表
    @FormUrlEncoded
    @POST("api_130")
    Observable<BaseHttpResultBean<DeviceBean>> api_130(@Field(REQ_MESSAGE) String message);

    //解绑设备
    @FormUrlEncoded
    @POST("api_131")
    Observable<BaseHttpResultBean> api_131(@Field(REQ_MESSAGE) String message);

    //商户实名认证
    @FormUrlEncoded
    @POST("api_180")
    Observable<BaseHttpResultBean<AuthBean>> api_180(@Field(REQ_MESSAGE) String message);

    //我的信息
    @FormUrlEncoded
    @POST("api_181")
    Observable<BaseHttpResultBean<FragUserMineBean>> api_181(@Field(REQ_MESSAGE) String message);

    //上传身份证照片
    @Multipart
    @POST("api_182")
    Observable<BaseHttpResultBean<AuthUploadIDCardBean>> api_182(@Part MultipartBody.Part file, @Part MultipartBody.Part message);

    //人脸识别地址
    @FormUrlEncoded
    @POST("api_184")
    Observable<BaseHttpResultBean<FaceH5Bean>> api_184(@Field(REQ_MESSAGE) String message);

    //电子协议签约
    @FormUrlEncoded
    @POST("api_191")
    Observable<BaseHttpResultBean<MerchantProtocalDataBean>> api_191(@Field(REQ_MESSAGE) String message);

    //电子协议签约状态
    @FormUrlEncoded
    @POST("api_192")
    Observable<BaseHttpResultBean<MerchantProtocalDataBean>> api_192(@Field(REQ_MESSAGE) String message);

    //商户基本信息
    @FormUrlEncoded
    @POST("api_401")
    Observable<BaseHttpResultBean<ResultActionBean>> api_401(@Field(REQ_MESSAGE) String message);

    //商户认证信息
    @FormUrlEncoded
    @POST("api_402")
    Observable<BaseHttpResultBean<MerchantCertificationDataBean>> api_402(@Field(REQ_MESSAGE) String message);

    //提交商户审核
    @FormUrlEncoded
    @POST("api_403")
    Observable<BaseHttpResultBean> api_403(@Field(REQ_MESSAGE) String message);

    //MCC列表
    @FormUrlEncoded
    @POST("api_405")
    Observable<BaseHttpResultBean<MCCCods>> api_405(@Field(REQ_MESSAGE) String message);

    //变更结算卡
    @FormUrlEncoded
    @POST("api_407")
    Observable<BaseHttpResultBean<ResultActionBean>> api_407(@Field(REQ_MESSAGE) String message);

    //省市区
    @FormUrlEncoded
    @POST("api_409")
    Observable<BaseHttpResultBean<ProvinceCityAreaBean>> api_409(@Field(REQ_MESSAGE) String message);

    //商户认证结果
    @FormUrlEncoded
    @POST("api_412")
    Observable<BaseHttpResultBean<MerchantCertificationSuccesBean>> api_412(@Field(REQ_MESSAGE) String message);

    //变更身份证信息
    @FormUrlEncoded
    @POST("api_509")
    Observable<BaseHttpResultBean<MerchantCertificationDataBean>> api_509(@Field(REQ_MESSAGE) String message);

    //商户名称变更
    @FormUrlEncoded
    @POST("api_510")
    Observable<BaseHttpResultBean<Object>> api_510(@Field(REQ_MESSAGE) String message);

    //商户收款信息
    @FormUrlEncoded
    @POST("api_p_001")
    Observable<BaseHttpResultBean<PayTrademarkDataBean>> api_p_001(@Field(REQ_MESSAGE) String message);

    //收款下单
    @FormUrlEncoded
    @POST("api_p_004")
    Observable<BaseHttpResultBean<PayDataBean>> api_p_004(@Field(REQ_MESSAGE) String message);

    //支付商户信息
    @FormUrlEncoded
    @POST("api_p_006")
    Observable<BaseHttpResultBean<payCustomerBean>> api_p_006(@Field(REQ_MESSAGE) String message);

    //支付商户进件
    @FormUrlEncoded
    @POST("api_p_007")
    Observable<BaseHttpResultBean<payCustomerBean>> api_p_007(@Field(REQ_MESSAGE) String message);

    // ---- account and common screens: login, register, passwords, messages, bank cards ----

    //登录（密码或短信验证码）
    @FormUrlEncoded
    @POST("api_001")
    Observable<BaseHttpResultBean<CommonLogonBean>> api_001(@Field(REQ_MESSAGE) String message);

    //注册
    @FormUrlEncoded
    @POST("api_003")
    Observable<BaseHttpResultBean<Object>> api_003(@Field(REQ_MESSAGE) String message);

    //忘记密码（重置密码）
    @FormUrlEncoded
    @POST("api_004")
    Observable<BaseHttpResultBean<CommonUpdatePwdBean>> api_004(@Field(REQ_MESSAGE) String message);

    //退出登录
    @FormUrlEncoded
    @POST("api_005")
    Observable<BaseHttpResultBean<Object>> api_005(@Field(REQ_MESSAGE) String message);

    //消息公告列表
    @FormUrlEncoded
    @POST("api_025")
    Observable<BaseHttpResultBean<MessageAndNoticeBean>> api_025(@Field(REQ_MESSAGE) String message);

    //消息已读
    @FormUrlEncoded
    @POST("api_026")
    Observable<BaseHttpResultBean<Object>> api_026(@Field(REQ_MESSAGE) String message);

    //结算卡列表
    @FormUrlEncoded
    @POST("api_060")
    Observable<BaseHttpResultBean<CommonSearchSettleCardBean>> api_060(@Field(REQ_MESSAGE) String message);

    //删除结算卡
    @FormUrlEncoded
    @POST("api_061")
    Observable<BaseHttpResultBean<Object>> api_061(@Field(REQ_MESSAGE) String message);

    //设置默认结算卡
    @FormUrlEncoded
    @POST("api_062")
    Observable<BaseHttpResultBean<Object>> api_062(@Field(REQ_MESSAGE) String message);

    //银行列表
    @FormUrlEncoded
    @POST("api_068")
    Observable<BaseHttpResultBean<BankNameLogoBean>> api_068(@Field(REQ_MESSAGE) String message);

    //支行列表
    @FormUrlEncoded
    @POST("api_069")
    Observable<BaseHttpResultBean<CityBankListBean>> api_069(@Field(REQ_MESSAGE) String message);

    //注销账户申请
    @FormUrlEncoded
    @POST("api_163")
    Observable<BaseHttpResultBean<Object>> api_163(@Field(REQ_MESSAGE) String message);


    // ---- general user: splash, home, mine, terminals, cards, VIP and coupons ----

    //首页公告
    @FormUrlEncoded
    @POST("api_132")
    Observable<BaseHttpResultBean<UserHomeBean>> api_132(@Field(REQ_MESSAGE) String message);

    //终端激活提示
    @FormUrlEncoded
    @POST("api_133")
    Observable<BaseHttpResultBean<UserDeviceActBean>> api_133(@Field(REQ_MESSAGE) String message);

    //绑定终端前的人脸核验
    @FormUrlEncoded
    @POST("api_134")
    Observable<BaseHttpResultBean<FaceH5Bean>> api_134(@Field(REQ_MESSAGE) String message);

    //绑定终端
    @FormUrlEncoded
    @POST("api_135")
    Observable<BaseHttpResultBean<UserDeviceActBean>> api_135(@Field(REQ_MESSAGE) String message);

    //信用卡列表
    @FormUrlEncoded
    @POST("api_140")
    Observable<BaseHttpResultBean<CommonSearchSettleCardBean>> api_140(@Field(REQ_MESSAGE) String message);

    //删除信用卡
    @FormUrlEncoded
    @POST("api_141")
    Observable<BaseHttpResultBean<ResultActionBean>> api_141(@Field(REQ_MESSAGE) String message);

    //信用卡验证短信
    @FormUrlEncoded
    @POST("api_142")
    Observable<BaseHttpResultBean<CommonPhoneCodeBean>> api_142(@Field(REQ_MESSAGE) String message);

    //添加信用卡
    @FormUrlEncoded
    @POST("api_143")
    Observable<BaseHttpResultBean<BindingBankCardBean>> api_143(@Field(REQ_MESSAGE) String message);

    //优惠券
    @FormUrlEncoded
    @POST("api_145")
    Observable<BaseHttpResultBean<UserDiscountCouponBean>> api_145(@Field(REQ_MESSAGE) String message);

    //优惠券记录
    @FormUrlEncoded
    @POST("api_146")
    Observable<BaseHttpResultBean<UserDiscountRecordBean>> api_146(@Field(REQ_MESSAGE) String message);

    //VIP订单：下单、退款、取消
    @FormUrlEncoded
    @POST("api_147")
    Observable<BaseHttpResultBean<JiFuPayOrderBean>> api_147(@Field(REQ_MESSAGE) String message);

    //VIP购买
    @FormUrlEncoded
    @POST("api_148")
    Observable<BaseHttpResultBean<ResultActionBean>> api_148(@Field(REQ_MESSAGE) String message);

    //额度查询
    @FormUrlEncoded
    @POST("api_149")
    Observable<BaseHttpResultBean<OrderInfoBean>> api_149(@Field(REQ_MESSAGE) String message);


    // ---- general user: merchant certification, merchant name, payments and records ----

    //刷卡交易记录
    @FormUrlEncoded
    @POST("api_413")
    Observable<BaseHttpResultBean<TransactionRecordBean>> api_413(@Field(REQ_MESSAGE) String message);

    //订单详情
    @FormUrlEncoded
    @POST("api_414")
    Observable<BaseHttpResultBean<OrderInfoBean>> api_414(@Field(REQ_MESSAGE) String message);

    //商户简称变更记录
    @FormUrlEncoded
    @POST("api_511")
    Observable<BaseHttpResultBean<MerListBean>> api_511(@Field(REQ_MESSAGE) String message);

    //收款订单记录
    @FormUrlEncoded
    @POST("api_p_008")
    Observable<BaseHttpResultBean<TransactionRecordNewBean>> api_p_008(@Field(REQ_MESSAGE) String message);

}
