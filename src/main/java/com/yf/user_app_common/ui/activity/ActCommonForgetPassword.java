/*
 * Collects a phone number, a verification code and a new password typed twice, checks them
 * locally, and hands them to the injected ForgetPasswordPresenter. onCreate attaches the activity
 * to the presenter with takeView, and onDestroy detaches it with dropView. Tapping the code view
 * calls requestCode, and setCodeReturn turns that view into a countdown. The confirm button calls
 * resetPassword, and setRequestReturn then opens the login screen and shows a success toast.
 * mLogonType comes from the LOGON_TYPE route extra, or from stored preferences in onIntent when
 * the extra leaves it at 0, and is sent with the reset request.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common.contract.ForgetPasswordPresenter;
import app.common.contract.ForgetPasswordView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_app_generaluser.ui.widget.view.CommonEditText;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.UserTimeTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.user_app_common.R;

import javax.inject.Inject;

/**
 * Reachable through ARouter at this path.
 */
@Route(path = "/common/ActCommonForgetPassword")
public class ActCommonForgetPassword extends BaseActivity implements ForgetPasswordView {

    @Inject
    public ForgetPasswordPresenter presenter;

    @Autowired(name = "key2")
    public String key2;
    //手机号输入
    public EditText phoneInput;
    //验证码
    public EditText codeInput;
    //新密码
    public CommonEditText pwdInput;
    //再次输入
    public CommonEditText confirmPwdInput;

    public TextView codeButton;
    /**
     * An int field starts at 0, so 0 here means no nonzero value was supplied; onIntent replaces 0
     * with the stored value.
     */
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void initBar() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init();
        mBarBuilder.setTitle(getString(R.string.common_forget_pwd_title))
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build();
    }

    @Override
    public void initView() {
        phoneInput = findViewById(R.id.edt_common_forget_input_phone);
        pwdInput = findViewById(R.id.edt_common_forget_input_pwd);
        confirmPwdInput = findViewById(R.id.edt_common_forget_input_again);
        codeInput = findViewById(R.id.edt_common_forget_input_phone_yan);
        codeButton = findViewById(R.id.tv_forget_get_code);
        // Prefills the phone field with the number stored under SP_LogonMobile, or leaves it empty
        // when nothing is stored.
        phoneInput.setText(SPTool.getString(AppUtil.getContext(), "SP_LogonMobile", ""));

        ImageView headerImage = findViewById(R.id.mImage_back_new);
        //获取手机屏幕分辨率
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // The back image gets half the screen height plus 30 pixels. For example, a 1920 px tall
        // screen gives 1920 / 2 + 30 = 990. The RelativeLayout params assume the image sits inside
        // a RelativeLayout.
        int headerHeight = displayMetrics.heightPixels / 2 + 30;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, headerHeight);
        headerImage.setLayoutParams(lp);

        pwdInput.getEditText().setHint(getString(R.string.common_register_input_pwd2));
        pwdInput.setShowStatus(true);
        pwdInput.setDefaultStatus(false);
        pwdInput.getEditText().setTextColor(getResources().getColor(R.color.white));
        // Caps the new password at 20 characters. The digits key listener then limits typing to
        // the characters listed in input_type_password.
        pwdInput.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        pwdInput.getEditText().setHintTextColor(getResources().getColor(R.color.white));
        pwdInput.getEditText().setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.input_type_password)));
        // setKeyListener switches the input type to match the digits listener. setRawInputType
        // sets a text-password keyboard type back without replacing that listener.
        pwdInput.getEditText().setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pwdInput.getEditText().setTypeface(Typeface.DEFAULT);

        // Set up exactly like the new-password field, so both entries accept the same characters
        // and length.
        confirmPwdInput.getEditText().setHint(getString(R.string.common_forget_pwd_input_again_pwd));
        confirmPwdInput.setShowStatus(true);
        confirmPwdInput.setDefaultStatus(false);
        confirmPwdInput.getEditText().setTextColor(getResources().getColor(R.color.white));
        confirmPwdInput.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        confirmPwdInput.getEditText().setHintTextColor(getResources().getColor(R.color.white));
        confirmPwdInput.getEditText().setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.input_type_password)));
        confirmPwdInput.getEditText().setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        confirmPwdInput.getEditText().setTypeface(Typeface.DEFAULT);
    }

    /**
     * Dispatches on the clicked view id. The confirm branch runs its checks in a fixed order and
     * stops at the first failure with a toast. resetPassword is reached only with a non-empty
     * phone and code and two equal passwords that both pass CheckTool.isPassword.
     */
    public void onClickForget(View view) {
        if (view.getId() == R.id.btn_common_forget_ok) {
            //重置密码
            String phone = phoneInput.getText().toString();
            String pwd = pwdInput.getEditTextTx();
            String againPwd = confirmPwdInput.getEditTextTx();
            String codeStr = codeInput.getText().toString();
            if (!StringUtils.isNotEmpty(phone)) {
                ToastTool.showToastShort(getString(R.string.common_input_name_null));
                return;
            }
            if (!StringUtils.isNotEmpty(pwd)) {
                ToastTool.showToastShort(getString(R.string.common_input_name_new_pwd_null));
                return;
            }
            if (!CheckTool.isPassword(pwd)) {
                ToastTool.showToastShort(getString(R.string.common_input_name_new_pwd_error));
                return;
            }
            if (!StringUtils.isNotEmpty(againPwd)) {
                ToastTool.showToastShort(getString(R.string.common_input_name_again_again_pwd_null));
                return;
            }
            if (!CheckTool.isPassword(againPwd)) {
                ToastTool.showToastShort(getString(R.string.common_input_name_again_pwd_error));
                return;
            }
            if (!StringUtils.isNotEmpty(codeStr)) {
                ToastTool.showToastShort(getString(R.string.common_input_code_null));
                return;
            }
            // Equality is checked last, so a mismatch is reported only after each entry is
            // individually valid.
            if (!pwd.equals(againPwd)) {
                ToastTool.showToastShort(getString(R.string.common_input_pwd_equals_againpwd));
                return;
            }
            // The login type is sent as a string, so 1 becomes "1". Both password entries are
            // passed even though they are equal by this point.
            presenter.resetPassword("" + mLogonType, phone, pwd, againPwd, codeStr);
        } else if (view.getId() == R.id.tv_forget_get_code) {
            // Requesting a code needs only a non-empty phone; its length is not checked here.
            String phone = phoneInput.getText().toString();
            if (!StringUtils.isNotEmpty(phone)) {
                ToastTool.showToastShort(getString(R.string.common_input_name_null));
                return;
            }
            presenter.requestCode(phone);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, whose findViewById calls look up views in it.
        setContentView(R.layout.act_common_forget_pwd_new);
        // Pairs with dropView in onDestroy.
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    // 页面跳转
    public final void openLogon() {
        // Always sends LOGON_TYPE 1 to the login screen, whatever mLogonType holds.
        ARouter.getInstance()
                .build("/common/ActCommonLogon")
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", 1)
                .navigation();
    }

    @Override
    public void onIntent() {
        // Only 0 is replaced. The stored LOGON_TYPE is read with 1 as the default argument.
        if (mLogonType == 0) {
            mLogonType = SPTool.getInt(this, "LOGON_TYPE", 1);
        }
    }

    /**
     * Called after a code request; gives the countdown tool 59000 ms with a 1000 ms step, the
     * retry text and the "%dS" format.
     */
    @Override
    public void setCodeReturn(CommonPhoneCodeBean t) {
        //倒计时
        UserTimeTool.countDownShowView(codeButton, 59000,
                1000, getString(R.string.common_input_again_code), "%dS");
    }

    @Override
    public void setRequestReturn(Object o) {
        // Navigates to the login screen first and then shows the generic success string as a
        // toast.
        String resultName = getString(R.string.common_app_update_success);
        openLogon();
        ToastTool.showToastShort(resultName);
    }

    @Override
    public Activity getContext() {
        return this;
    }
}
