/*
 * Login screen with two modes, password or phone plus verification code, chosen by a radio group
 * that shows or hides the matching input rows. Clicks validate the fields and pass them to the
 * base class's action object through requestCode and logon. The LogonView methods handle the
 * outcomes: setCodeReturn starts the code countdown, showPolicy asks for agreement to the user
 * agreement and privacy policy, and startUpdateVersion shows an update dialog. requestBack saves
 * or clears the remembered password and then shows a LoginDialogFragment or opens the main page.
 * The chosen mode is written to LOGONIN_TYPE when the main page opens and read back in initView to
 * reselect it, and the remembered password lives in SP_LogonPwd.
 */
package com.yf.user_app_common.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.user.common.contract.LogonView;
import app.account.presenter.LogonPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.crashreport.CrashReport;
import com.yf.module_app_generaluser.ui.widget.view.CommonEditText;
import com.yf.module_basetool.base.AbstractActivity;
import com.yf.module_basetool.dialog.LoginDialogFragment;
import com.yf.module_basetool.dialog.PolicyDialogFragment;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.UserTimeTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.module_bean.main.logon.CommonLogonBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.user_app_common.R;
import com.yf.user_app_common.ui.fragment.UserUpdateApkDialogFragment;

import javax.inject.Inject;

/**
 * Reachable at this ARouter path; openLogon in the forget-password screen navigates here.
 */
@Route(path = "/common/ActCommonLogon")
public class ActCommonLogon extends AbstractActivity<LogonPresenter> implements LogonView {

    /**
     * Supplies the URLs for the web pages opened from this screen and for the policy dialog.
     */
    @Inject
    public HttpApiUrl mHttpApiUrl;

    public CommonEditText phoneInput;
    public CommonEditText pwdInput;
    public CommonEditText codeInput;
    public TextView codeText;
    public LinearLayout countryCodeLine, codeLine, codeTitleLine, pwdLine, forgetPwdLine;
    public CheckBox protocolCheck, rememberPwdCheck;
    public RadioGroup radioGroup;//选择登录方式
    //是否同意《用户协议》和《隐私政策》，弹窗提示
    public PolicyDialogFragment policyFragment;
    /**
     * Kept so that a new login dialog can dismiss the previous one, and so its button callbacks
     * can dismiss it.
     */
    public LoginDialogFragment loginClickFragment;

    //登录方式,0密码；1验证码
    public int logonType = 1;
    /**
     * Passed to the policy and agreement URLs and to the main and register routes. It is separate
     * from logonType, which holds the login mode.
     */
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;
    //点击登录后保存登录方式，用于更新到sp。
    public int cacheLogonType = 1;

    @Override
    public int getLayoutId() {
        return R.layout.act_common_logon;
    }

    @Override
    public void initBar() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.app_status_bar_color)
                .init();
    }
    @Override
    public void initData() {
        // Fills the phone from the user info and the password from SP_LogonPwd, which requestBack
        // writes only when remember-password is ticked. This needs the views bound by initView.
        // Both checkboxes start unchecked on every entry, so the agreement box must be ticked
        // again before each login.
        CommonLogonBean.UserInfo userInfo = action.getUserInfo();
        phoneInput.getEditText().setText(userInfo.getUserName());
        pwdInput.getEditText().setText(SPTool.getString(this, "SP_LogonPwd", ""));
        protocolCheck.setChecked(false);
        rememberPwdCheck.setChecked(false);
        //请求判断是否同意《用户协议》和《隐私政策》
        action.checkPolicy();
    }
    @Override
    public void initView() {
        codeText = findViewById(R.id.mText_code);
        pwdLine = findViewById(R.id.mLine_pwd);
        forgetPwdLine = findViewById(R.id.mLine_forget_pwd);
        codeTitleLine = findViewById(R.id.mLine_code_title);
        //验证码
        codeInput = findViewById(R.id.edt_pulic_input_logon_code);
        countryCodeLine = findViewById(R.id.mLine_86);
        codeLine = findViewById(R.id.mLine_code);
        //选择登录方式
        radioGroup = findViewById(R.id.rdg_user_home_bottom);
        //用户协议
        protocolCheck = findViewById(R.id.checkbox_read_protocol);
        rememberPwdCheck = findViewById(R.id.checkbox_pass);
        phoneInput = findViewById(R.id.edt_pulic_input_logon_name);
        pwdInput = findViewById(R.id.edt_pulic_input_logon_pwd);

        //设置手机号和验证码
        phoneInput.getEditText().setHint(getString(R.string.public_logon_tishi_input_name3));
        phoneInput.getEditText().setTextColor(getResources().getColor(R.color.color_003E38));
        phoneInput.getEditText().setHintTextColor(getResources().getColor(R.color.color_003E38));
        // The phone field takes at most 11 characters from input_type_number, matching the
        // length-11 checks in the click handlers. The code field below takes up to 6.
        phoneInput.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        phoneInput.getEditText().setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.input_type_number)));

        codeInput.getEditText().setHint(getString(R.string.public_logon_tishi_input_code));
        codeInput.getEditText().setTextColor(getResources().getColor(R.color.color_003E38));
        codeInput.getEditText().setHintTextColor(getResources().getColor(R.color.color_003E38));
        codeInput.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        codeInput.getEditText().setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.input_type_number)));

        //切换登录方式
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mRadio_id) {
                    passwordMode();
                } else if (checkedId == R.id.mRadio_phone) {
                    codeMode();
                }
            }
        });

        pwdInput.getEditText().setHint(getString(R.string.public_logon_tishi_input_pwd));
        pwdInput.setShowStatus(true);
        pwdInput.setDefaultStatus(false);
        pwdInput.getEditText().setTextColor(getResources().getColor(R.color.color_003E38));
        pwdInput.getEditText().setHintTextColor(getResources().getColor(R.color.color_003E38));
        pwdInput.getEditText().setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.input_type_password)));
        pwdInput.getEditText().setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pwdInput.getEditText().setTypeface(Typeface.DEFAULT);

        phoneInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                //号码发生变化,清空密码
                if (before > 0) {
                    pwdInput.getEditText().setText("");
                    SPTool.put(ActCommonLogon.this, "SP_LogonPwd", "");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        //获取验证码
        codeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = phoneInput.getEditTextTx();
                if (!StringUtils.isNotEmpty(phone)) {
                    ToastTool.showToastShort(getString(R.string.common_forget_pwd_input_phone));
                    return;
                }
                // Requires exactly 11 characters; a 10-character entry gets a long toast and no
                // request.
                if (phone.length() != 11) {
                    ToastTool.showToastLong(R.string.common_forget_pwd_input_phone2);
                    return;
                }
                action.requestCode(phone);
            }
        });

        //选择登录方式
        if (SPTool.getInt(this, "LOGONIN_TYPE") == 1) {
            radioGroup.check(R.id.mRadio_id);
        } else {
            radioGroup.check(R.id.mRadio_phone);
        }
    }

    /**
     * Hides the country-code and code rows and shows the password and forget-password rows. It
     * records 0 for the login click handler and 1 as the value saved on login.
     */
    public final void passwordMode() {
        logonType = 0;
        countryCodeLine.setVisibility(View.GONE);
        codeLine.setVisibility(View.GONE);
        codeTitleLine.setVisibility(View.GONE);
        pwdLine.setVisibility(View.VISIBLE);
        forgetPwdLine.setVisibility(View.VISIBLE);
        phoneInput.getEditText().setHint(getString(R.string.public_logon_tishi_input_name2));
        cacheLogonType = 1;
    }

    /**
     * Mirror of passwordMode: logonType 1 drives validation and cacheLogonType 2 is stored.
     */
    public final void codeMode() {
        logonType = 1;
        countryCodeLine.setVisibility(View.VISIBLE);
        codeLine.setVisibility(View.VISIBLE);
        codeTitleLine.setVisibility(View.VISIBLE);
        pwdLine.setVisibility(View.GONE);
        forgetPwdLine.setVisibility(View.GONE);
        phoneInput.getEditText().setHint(getString(R.string.public_logon_tishi_input_name3));
        cacheLogonType = 2;
    }

    public void onClickCfca(View v) {
        Intent intent = new Intent(ActCommonLogon.this, PublicX5WebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("type", 6);
        bundle.putString("url", mHttpApiUrl.getPersonCfcaUrl());
        intent.putExtras(bundle);
        startActivity(intent);
    }

    //点击事件回调
    public void onClickLogon(View v) {
        //登录
        if (v.getId() == R.id.btn_public_logon_start) {
            // Nothing is validated or sent until the agreement box is ticked.
            if (protocolCheck.isChecked()) {
                /**
                 * 登录，这里的登录方式是单选按钮选择的。
                 * 手机号和验证码登录：1
                 * 密码登录：0
                 */
                String phone = phoneInput.getEditTextTx();
                String pwd = pwdInput.getEditTextTx();
                // Spaces are stripped from the phone and whitespace trimmed from the password and
                // code before any check, so "1 23" becomes "123".
                phone = phone.replace(" ", "").trim();
                pwd = pwd.trim();
                String code = codeInput.getEditTextTx();
                code = code.trim();
                // Password mode needs an 11-character phone and a password passing
                // CheckTool.isPassword. The code field is blanked as well, and an empty code is
                // sent.
                if (logonType == 0) {
                    if (!StringUtils.isNotEmpty(phone)) {
                        ToastTool.showToastLong(R.string.public_logon_tishi_input_name2);
                        return;
                    }
                    if (phone.length() != 11) {
                        ToastTool.showToastLong(R.string.common_forget_pwd_input_phone2);
                        return;
                    }
                    //密码
                    if (!StringUtils.isNotEmpty(pwd)) {
                        ToastTool.showToastLong(R.string.common_input_name_pwd_null);
                        return;
                    }
                    if (!CheckTool.isPassword(pwd)) {
                        ToastTool.showToastLong(R.string.common_input_name_pwd_error);
                        return;
                    }

                    //无验证码
                    code = "";
                    codeInput.getEditText().setText("");

                } else {
                    // Code mode needs an 11-character phone and a non-empty code. The password
                    // field is also cleared, so if remember-password is ticked, requestBack later
                    // stores an empty password.
                    if (!StringUtils.isNotEmpty(phone)) {
                        ToastTool.showToastLong(R.string.common_forget_pwd_input_phone);
                        return;
                    }
                    if (phone.length() != 11) {
                        ToastTool.showToastLong(R.string.common_forget_pwd_input_phone2);
                        return;
                    }
                    if (!StringUtils.isNotEmpty(code)) {
                        ToastTool.showToastLong(R.string.common_forget_pwd_input_code);
                        return;
                    }
                    //验证码登录，密码为空
                    pwd = "";
                    pwdInput.getEditText().setText("");
                }
                // The agreement flag passed here is always true, because this branch runs only
                // when the box is checked.
                action.logon(phone, pwd, protocolCheck.isChecked(), code);
            } else {
                //用户协议和隐私政策没有勾选，先勾选协议。
                ToastTool.showToastLong("未同意《用户协议》和《隐私政策》，请先同意！");

            }

        } else if (v.getId() == R.id.tv_common_register) {
            //注册
            openRegister();
        } else if (v.getId() == R.id.tv_common_forget_pwd) {//忘记密码
            // A plain Intent with no LOGON_TYPE extra, so the forget-password screen's fallback to
            // the stored LOGON_TYPE in onIntent applies.
            Intent intent = new Intent(this, ActCommonForgetPassword.class);
            startActivity(intent);
        }
    }

    /**
     * Same as onClickCfca except that the URL depends on mLogonType.
     */
    public void onClickPolicy(View v) {
        Intent intent = new Intent(ActCommonLogon.this, PublicX5WebViewActivity.class);

        Bundle bundle = new Bundle();
        bundle.putInt("type", 6);
        bundle.putString("url", mHttpApiUrl.getPersonPolicyUrl(mLogonType));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void onClickProtocol(View v) {
        Intent intent = new Intent(ActCommonLogon.this, PublicX5WebViewActivity.class);
        Bundle bundle = new Bundle();
        // Uses type 1 where the other two web pages use 6, with the agreement URL for mLogonType.
        bundle.putInt("type", 1);
        bundle.putString("url", mHttpApiUrl.getAgreementProtocol(mLogonType));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AppUtil.onKeyDownExit handles the key it is consumed; otherwise the default
        // handling runs.
        if (AppUtil.onKeyDownExit(keyCode, event, this)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void requestBack(String code, String token) {
        // The code argument is set as the Bugly crash-report user id before anything else.
        CrashReport.setUserId(code);
        // 是否记住密码
        if (rememberPwdCheck.isChecked()) {
            SPTool.put(this, "SP_LogonPwd", pwdInput.getEditTextTx());// 保存密码
        } else {
            SPTool.put(this, "SP_LogonPwd", "");
        }
        // A token longer than 5 characters shows the login dialog, with code masked by
        // hideMobilePhone4. A null or shorter token goes straight to the main page and closes this
        // screen.
        if (token != null && token.length() > 5) {
            showLoginDialog(DataTool.hideMobilePhone4(code), token);
        } else {
            startMainPage();
            this.finish();
        }
    }

    /**
     * Dismisses any earlier dialog first so two never stack. Both buttons open the main page,
     * finish this activity and dismiss the dialog, so either choice ends the login flow.
     */
    public final void showLoginDialog(String code, String lastDateStr) {
        if (loginClickFragment != null) {
            loginClickFragment.dismiss();
        }
        loginClickFragment = LoginDialogFragment.newInstance(code, lastDateStr, 0, false);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        loginClickFragment.setOnNextClick(new LoginDialogFragment.OnNextClick() {
            @Override
            public void DialogNoNext() {
                startMainPage();
                ActCommonLogon.this.finish();
                loginClickFragment.dismiss();
            }

            @Override
            public void DialogOKNext() {
                startMainPage();
                ActCommonLogon.this.finish();
                loginClickFragment.dismiss();
            }
        });
        loginClickFragment.show(ft, "pwd");
    }

    // 页面跳转 -----
    public final void startMainPage() {
        // Saves cacheLogonType (1 password, 2 code) under LOGONIN_TYPE; initView reads it on the
        // next visit to reselect the mode.
        SPTool.put(this, "LOGONIN_TYPE", cacheLogonType);
        ARouter.getInstance()
                .build("/user/ActUserMain")
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", mLogonType)
                .navigation();
    }

    /**
     * Forwards mLogonType to the register screen.
     */
    public final void openRegister() {
        ARouter.getInstance()
                .build("/common/ActCommonRegister")
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", mLogonType)
                .navigation();
    }

    /**
     * 返回验证码
     *
     * @param result
     */
    @Override
    public void setCodeReturn(CommonPhoneCodeBean result) {
        //倒计时
        UserTimeTool.countDownShowView(codeText, 59000,
                1000, getString(R.string.common_input_again_code), "%dS");
    }

    /**
     * 是否同意《用户协议》和《隐私政策》，弹窗提示
     */
    @Override
    public void showPolicy() {
        // Any earlier policy dialog is dismissed so that only one is shown.
        if (policyFragment != null) {
            policyFragment.dismiss();
        }
        // A null policy URL becomes an empty string before it reaches the dialog.
        policyFragment = PolicyDialogFragment.newInstance(StringUtils.nullStrToEmpty(mHttpApiUrl.getPersonPolicyUrl(mLogonType)), "同意");
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        policyFragment.setOnCancelClick(new PolicyDialogFragment.OnCancelClick() {
            @Override
            public void DialogOKNext() {
                // Agreeing reports true to action.agreePolicy and closes the dialog; no other
                // button handler is set here.
                action.agreePolicy(true);//用户协议通过检查
                policyFragment.dismiss();
            }
        });
        policyFragment.show(ft, "callpolicy");
    }

    /**
     * 是否更新版本
     *
     * @param name
     * @param downLoadUrl
     */
    @Override
    public void startUpdateVersion(String name, String downLoadUrl, boolean servBack) {
        // Unlike the policy and login dialogs, this one is not kept in a field, so no earlier
        // instance is dismissed first.
        DialogFragment download = UserUpdateApkDialogFragment.newInstance(downLoadUrl, name, servBack);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);    //动画的种类
        download.show(ft, "downloadAPK");
    }
}
