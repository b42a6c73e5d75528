/*
 * Runs the change-password screen: three password fields are styled alike and are checked in a
 * fixed order when the OK button is tapped. They are then sent to the injected PasswordPresenter
 * together with the logon type and the customer id stored through SPTool. When the presenter
 * reports success through setRequestReturn, finishToLogon closes the tracked activities, clears
 * the stored password and opens the logon route with the logon type this screen received. onCreate
 * attaches the presenter before the views are bound, and onDestroy detaches it.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.TextView;

import app.account.contract.PasswordPresenter;
import app.account.contract.PasswordView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_app_generaluser.ui.widget.view.CommonEditText;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.AppActivityManager;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.user_app_common.R;

import javax.inject.Inject;

/**
 * 公共-修改登录密码
 */
@Route(path = "/common/ActCommonUpdatePassword")
public class ActCommonUpdatePassword extends BaseActivity implements PasswordView {

    @Inject
    public PasswordPresenter presenter;
    /**
     * Sent to the presenter as a string and passed on to the logon screen after a successful
     * change.
     */
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;

    public CommonEditText oldPwdInput;      //旧密码输入框
    public CommonEditText newPwdInput;      //新密码输入框
    public CommonEditText confirmPwdInput;  //确认密码输入框

    /**
     * Shown when the new password equals the old one; it is hidden again only when a later attempt
     * passes every check.
     */
    public TextView pwdRemindView;         //密码相同提示信息


    @Override
    public void initBar() {
        ImmersionBar.with(this).reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568).init();
        mBarBuilder.setTitle(getString(R.string.common_update_pwd_title)).setBack(true).setTitleColor(R.color.white).setBackgroundColor(R.color.color_007568).build();
    }

    @Override
    public void initView() {
        oldPwdInput = findViewById(R.id.edt_common_update_input_phone);
        newPwdInput = findViewById(R.id.edt_common_update_input_pwd);
        confirmPwdInput = findViewById(R.id.edt_common_update_input_again);
        pwdRemindView = findViewById(R.id.mText_pwd_remind);

        oldPwdInput.getEditText().setHint(getString(R.string.common_update_pwd_input_old_pwd));
        newPwdInput.getEditText().setHint(getString(R.string.common_update_pwd_input_pwd));
        confirmPwdInput.getEditText().setHint(getString(R.string.common_update_pwd_input_again_pwd));

        // All three fields get identical styling, so the length cap and the accepted characters
        // are the same for the old, new and confirmation passwords.
        setupPasswordInput(oldPwdInput);
        setupPasswordInput(newPwdInput);
        setupPasswordInput(confirmPwdInput);
    }

    /**
     * 信息框通用设置样式
     *
     * @param input CommonEditText
     */
    public final void setupPasswordInput(final CommonEditText input) {
        input.setShowStatus(true);
        input.setDefaultStatus(false);
        input.getEditText().setTextColor(getResources().getColor(R.color.public_logon_text_color_black));
        // setFilters replaces any earlier filters, leaving a single 20-character cap on each
        // field.
        input.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        input.getEditText().setHintTextColor(getResources().getColor(R.color.public_logon_text_color_black));
        // Limits the accepted characters to those in the input_type_password resource.
        input.getEditText().setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.input_type_password)));
        // The raw input type marks a password field for the keyboard and keeps the key listener.
        input.getEditText().setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        input.getEditText().setTypeface(Typeface.DEFAULT);
    }

    @Override
    public void onIntent() {

    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    /**
     * Only the OK button is handled. The checks run in order: old empty, old format, new empty,
     * new format, confirmation empty, confirmation format, new differs from confirmation, new
     * equals old. The first failure shows its toast and stops. For example, if abc12345 is entered
     * in all three fields and passes CheckTool.isPassword, it clears every format check and the
     * match check, then stops on the old-equals-new case.
     */
    public void onClickUpdate(View view){
        if (view.getId() == R.id.btn_common_update_ok) {

            String oldPwd = oldPwdInput.getEditTextTx();
            String newPwd = newPwdInput.getEditTextTx();
            String confirmPwd = confirmPwdInput.getEditTextTx();
            if (!StringUtils.isNotEmpty(oldPwd)) {
                ToastTool.showToastShort(getString(R.string.common_input_name_old_pwd_null));
            } else if (!CheckTool.isPassword(oldPwd)) {
                ToastTool.showToastShort(getString(R.string.common_input_name_old_pwd_error));
            } else if (!StringUtils.isNotEmpty(newPwd)) {
                ToastTool.showToastShort(getString(R.string.common_input_name_new_pwd_null));
            } else if (!CheckTool.isPassword(newPwd)) {
                ToastTool.showToastShort(getString(R.string.common_input_name_new_pwd_error));
            } else if (!StringUtils.isNotEmpty(confirmPwd)) {
                ToastTool.showToastShort(getString(R.string.common_input_name_again_again_pwd_null));
            } else if (!CheckTool.isPassword(confirmPwd)) {
                ToastTool.showToastShort(getString(R.string.common_input_name_again_pwd_error));
            } else if (!newPwd.equals(confirmPwd)) {
                ToastTool.showToastShort(getString(R.string.common_input_pwd_equals_againpwd));
            } else if (newPwd.equals(oldPwd)) {
                pwdRemindView.setVisibility(View.VISIBLE);
                ToastTool.showToastShort(getString(R.string.common_input_oldpwd_equals_newpwd));
            } else {
                pwdRemindView.setVisibility(View.GONE);
                // The customer id defaults to -1 when none is stored, in which case the presenter
                // receives "-1"; the confirmation sent here always equals newPwd.
                presenter.updatePassword(mLogonType + "", oldPwd, newPwd, confirmPwd, SPTool.getInt(AppUtil.getContext(), "SP_CustomerId", -1) + "");
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_update_pwd_new);
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with takeView in onCreate.
        presenter.dropView();
    }

    @Override
    public void setRequestReturn(Object model) {
        // finishToLogon runs before the toast, and the toast text is read from this activity's
        // resources.
        finishToLogon();
        ToastTool.showToastShort(getString(R.string.common_app_update_success));
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public Activity getContext() {
        return this;
    }

    public final void finishToLogon() {
        // Finishes the activities tracked by AppActivityManager, then sets SP_LogonPwd to an empty
        // string, and only then opens the logon route.
        AppActivityManager.getInstance().finishAllActivity();
        SPTool.put(this, "SP_LogonPwd", "");
        // The logon type passed on is this screen's own mLogonType, so the logon screen receives
        // the same value this screen was opened with.
        ARouter.getInstance()
                .build("/common/ActCommonLogon")
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", mLogonType).navigation();
    }
}
