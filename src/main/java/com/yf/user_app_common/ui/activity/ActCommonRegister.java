/*
 * Runs the registration screen: it reads the phone, verification code and password fields, checks
 * them in a fixed order and passes them to the injected RegisterPresenter, which reports back
 * through the RegisterView callbacks. onCreate sets the layout and attaches this view to the
 * presenter. It then binds and styles the inputs before the title bar, so the click handler and
 * callbacks can use the input fields. A successful code request starts a countdown on the get-code
 * text. A successful registration opens the logon route and stores the phone number for it.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.contract2.RegisterPresenter;
import app.contract2.RegisterView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_app_generaluser.ui.widget.view.CommonEditText;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.UserTimeTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.user_app_common.R;

import javax.inject.Inject;

/**
 * 公共-注册
 */
@Route(path = "/common/ActCommonRegister")
public class ActCommonRegister extends BaseActivity implements RegisterView {

    /**
     * Must be injected before onCreate calls takeView, or that call fails with a null pointer;
     * takeView attaches this screen as the RegisterView that receives setRequestReturn and
     * setCodeReturn.
     */
    @Inject
    public RegisterPresenter presenter;
    @Autowired(name = "key2")
    public String key2;
    /**
     * Sent as a string with the code request and picks the agreement URL. It does not decide
     * the logon type used after a successful registration.
     */
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;

    /**
     * These five views are looked up only in initView, so onClickRegister and the callbacks depend
     * on onCreate having run it first.
     */
    public CheckBox pactCheckBox;          //协议复选框
    public CommonEditText phoneInput;       //登录名输入框
    public EditText codeInput;             //验证码输入框
    public CommonEditText pwdInput;         //登录密码输入框
    public TextView getCodeView;           //获取验证码控件

    /**
     * Supplies the agreement page URL for the current mLogonType when the agreement link is
     * tapped.
     */
    @Inject
    public HttpApiUrl httpApiUrl;


    @Override
    public void initBar() {
        ImmersionBar.with(this).reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568).init();
        mBarBuilder.setTitle(getString(R.string.common_register_title)).setBack(true).setTitleColor(R.color.white).setBackgroundColor(R.color.color_007568).build();
    }

    @Override
    public void initView() {
        pactCheckBox = findViewById(R.id.checkbox_common_register_pact);
        phoneInput = findViewById(R.id.edt_common_register_input_phone);
        codeInput = findViewById(R.id.edt_common_register_input_phone_yan);
        pwdInput = findViewById(R.id.edt_common_register_input_pwd);
        getCodeView = findViewById(R.id.tv_register_get_code);

        // The header image is sized to half the screen height plus 30 px. For example, a 1920 px
        // tall display gives 990 px, with the width matching the parent.
        ImageView headerImage = findViewById(R.id.mImage_back_new);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        headerImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height / 2 + 30));


        phoneInput.getEditText().setHint(getString(R.string.public_logon_tishi_input_name2));
        // setFilters replaces any earlier filters, leaving an 11-character cap; the key listener
        // set below further limits the accepted characters to those in the input_type_number
        // resource.
        phoneInput.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        phoneInput.getEditText().setInputType(InputType.TYPE_CLASS_PHONE);
        phoneInput.getEditText().setTextColor(getResources().getColor(R.color.white));
        phoneInput.getEditText().setHintTextColor(getResources().getColor(R.color.white));
        phoneInput.getEditText().setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.input_type_number)));

        pwdInput.getEditText().setHint(getString(R.string.common_register_input_pwd2));
        pwdInput.setShowStatus(true);
        pwdInput.setDefaultStatus(false);
        pwdInput.getEditText().setTextColor(getResources().getColor(R.color.white));
        // Caps the password at 20 characters, while CheckTool.isPassword decides in
        // onClickRegister whether the contents are acceptable.
        pwdInput.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        pwdInput.getEditText().setHintTextColor(getResources().getColor(R.color.white));
        // The raw input type set after setKeyListener marks a password field for the keyboard and
        // keeps the key listener. The 20-character filter is not affected.
        pwdInput.getEditText().setKeyListener(DigitsKeyListener.getInstance(getResources().getString(R.string.input_type_password)));
        pwdInput.getEditText().setRawInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        pwdInput.getEditText().setTypeface(Typeface.DEFAULT);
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Dispatches on the clicked view's id; ids other than the four handled here do nothing. For
     * the register button the agreement box is checked first, so nothing else is validated while
     * it is unticked. The fields are then checked in the order phone, password, password format,
     * code, and only the first failure is shown. For example, an empty phone and an empty code
     * give only the phone message.
     */
    public void onClickRegister(View view){
        if (view.getId() == R.id.btn_common_register_ok) {
            if (pactCheckBox.isChecked()) {
                String phoneTx = phoneInput.getEditTextTx();
                String codeTx = codeInput.getText().toString();
                String pwdTx = pwdInput.getEditTextTx();
                if (!StringUtils.isNotEmpty(phoneTx)) {
                    ToastTool.showToastShort(getString(R.string.common_input_name_null));
                } else if (!StringUtils.isNotEmpty(pwdTx)) {
                    ToastTool.showToastShort(getString(R.string.common_input_name_new_pwd_null));//请输入登录密码
                } else if (!CheckTool.isPassword(pwdTx)) {
                    ToastTool.showToastShort(getString(R.string.common_input_name_new_pwd_error));
                } else if (!StringUtils.isNotEmpty(codeTx)) {
                    ToastTool.showToastShort(getString(R.string.common_input_code_null));
                } else {
                    // The single password field is passed for both password arguments, so the
                    // presenter receives a matching password and confirmation.
                    presenter.register(phoneTx, codeTx, pwdTx, pwdTx);
                }
            } else {
                ToastTool.showToastLong("未同意注册协议，无法注册！");
            }
        } else if (view.getId() == R.id.tv_register_get_code) {

            // Only emptiness is checked before a code is requested; the request carries the logon
            // type as a string, so 2 becomes "2".
            if (!StringUtils.isNotEmpty(phoneInput.getEditTextTx())) {
                ToastTool.showToastShort(getString(R.string.common_input_name_null));
            } else {
                presenter.sendCode(phoneInput.getEditTextTx(), mLogonType + "");
            }
        } else if (view.getId() == R.id.tv_common_register_xieyi) {
            // Opens the agreement in the web view screen with type 1 and a URL chosen from
            // mLogonType.
            Intent intent = new Intent(getContext(), PublicX5WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            bundle.putString("url", httpApiUrl.getAgreementProtocol(mLogonType));
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (view.getId() == R.id.btn_common_login) {
            // The login link only closes this screen, returning to the previous activity on the
            // back stack.
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView, which looks up its views; the callbacks then
        // touch those views.
        setContentView(R.layout.act_common_register_new);
        presenter.takeView(this);
        initView();
        initBar();
    }

    @Override
    public void setRequestReturn(Object model) {
        // Starts the logon route first. It then stores whatever the phone field holds at that
        // moment under SP_LogonMobile and sets SP_LogonPwd to an empty string. This screen itself
        // is not finished here.
        navigateToLogon();
        SPTool.put(getContext(), "SP_LogonMobile", phoneInput.getEditText().getText().toString());
        SPTool.put(getContext(), "SP_LogonPwd", "");
        ToastTool.showToastShort(getString(R.string.common_register_success));
    }

    @Override
    public void setCodeReturn(CommonPhoneCodeBean codeBean) {
        // Passes a total of (60 - 1) * 1000 = 59000 ms in 1000 ms steps with the "%dS" format and
        // the request-again text to UserTimeTool. The countdown starts only after the presenter
        // reports a successful code request.
        UserTimeTool.countDownShowView(getCodeView, (60 - 1) * 1000L, 1 * 1000L, getString(R.string.common_input_again_code), "%dS");

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public Activity getContext() {
        // Returns this activity, which serves as the context for the agreement intent and the
        // SPTool writes.
        return this;
    }

    /**
     * Routes to the logon screen with a slide transition and LOGON_TYPE of 1.
     */
    public final void navigateToLogon() {
        ARouter.getInstance()
                .build("/common/ActCommonLogon")
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", 1).navigation();
    }
}
