package app.contract2;

import com.yf.module_basetool.base.BasePresenter;

/**

* @desc 简介 注册Presenter
*/

public interface RegisterPresenter extends BasePresenter<RegisterView> {

    /**
     * 发送验证码
     */
    void sendCode(String... token);

    /**
     * 检查验证码
     */
    void checkCode(String... token);

    /**
     * 注册用户
     *
     * @param phoneNumber     手机号码，手机号
     * @param phoneVerifyCode 手机验证码
     * @param password        密码
     * @param againPassword   确认密码
     */
    void register(String phoneNumber, String phoneVerifyCode, String password, String againPassword);
}
