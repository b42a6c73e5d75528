/*
 * Adds a card. It collects a card number and phone number, prefilled with the user name and ID
 * number stored in preferences, and drives the injected presenter. On create it calls checkCode
 * with the logon type, and a CommonSearchSettleCardBean reply fills in the formatted ID number.
 * The code view calls presenter.register, and a CommonPhoneCodeBean reply in setCodeReturn starts
 * a countdown on that view. The submit button calls presenter.sendCode, and a BindingBankCardBean
 * reply sets BANK_Result_CODE and finishes, so the list screen reloads. The camera icon asks for
 * permissions and then opens the card-recognition activity, whose result fills the card number.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.contract2.RegisterPresenter;
import app.contract2.RegisterView;

import cn.cloudwalk.libproject.Bulider;
import cn.cloudwalk.libproject.CloudwalkBankCardOCRActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.UserTimeTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.generaluser.home.BindingBankCardBean;
import com.yf.module_bean.main.home.CommonSearchSettleCardBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ActUserCreditCardValidate extends BaseActivity implements View.OnClickListener, RegisterView, TextWatcher {
    public EditText cardNoEdit;
    public EditText phoneEdit;
    public TextView codeView;
    public Button submitButton;
    public TextView usernameView;
    public TextView idCardView;
    /**
     * Holds the full ID number read from preferences. The view shows a formatted form of it, and
     * the click handlers replace this value only when the shown text contains no "*".
     */
    public String idCard;
    /**
     * While true, the name and ID views stay disabled. The setting is applied again after the ID
     * is shown in setRequestReturn.
     */
    public boolean lockInfo = true;
    public int mLogonType = 1;
    @Inject
    public RegisterPresenter presenter;

    @Override
    public void initBar() {
        ImmersionBar.with(ActUserCreditCardValidate.this)
                .reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init();
        mBarBuilder.setTitle(getString(R.string.act_user_credit_card_title_add))
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568).build();
    }

    @Override
    public void initView() {
        cardNoEdit = findViewById(R.id.et_credit_card_no);
        findViewById(R.id.credit_card_camera_image).setOnClickListener(this);
        submitButton = findViewById(R.id.credit_card_valid_sub_button);
        usernameView = findViewById(R.id.tv_user_credit_username);
        idCardView = findViewById(R.id.tv_user_credit_user_idcard);
        phoneEdit = findViewById(R.id.et_credit_card_phone);
        codeView = findViewById(R.id.tv_credit_card_phonecode);
        codeView.setOnClickListener(this);
        usernameView.setText(SPTool.getString(AppUtil.getContext(), "SP_USERNAME", ""));
        idCard = SPTool.getString(AppUtil.getContext(), "SP_USER_IdCard", "");
        idCardView.setEnabled(!lockInfo);
        usernameView.setEnabled(!lockInfo);
        submitButton.setOnClickListener(this);
        cardNoEdit.addTextChangedListener(this);
        phoneEdit.addTextChangedListener(this);
    }

    @Override
    public void onIntent() {

    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_credit_card_valide);
        presenter.takeView(this);
        mLogonType = SPTool.getInt(getActivity(), "LOGON_TYPE", 1);
        initBar();
        initView();
        // The logon type is sent as a string. The CommonSearchSettleCardBean reply is handled in
        // setRequestReturn.
        presenter.checkCode(mLogonType + "");
    }

    /**
     * 拍照回调
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the recognition screen's reply: request code BANK_RQ_CODE with result 888,
        // and the number in the "cardNum" extra. Setting the text fires onTextChanged, which
        // re-checks whether the submit button is clickable.
        if (requestCode == CommonConst.BANK_RQ_CODE && resultCode == 888) {
            cardNoEdit.setText(data.getStringExtra("cardNum"));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.credit_card_camera_image) {
            /**
             * 银行卡识别
             */
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions emits one Boolean for the whole group. It is true only if all three
            // permissions are granted, so a single refusal shows the toast instead of opening the
            // camera.
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                /**
                                 * 银行卡识别
                                 */
                                Intent intent = new Intent(getContext(), CloudwalkBankCardOCRActivity.class);
                                intent.putExtra("LICENCE", Bulider.licence);
                                intent.putExtra("BANKCARD_AUTO_RATIO", true);
                                startActivityForResult(intent, CommonConst.BANK_RQ_CODE);
                            } else {
                                ToastTool.showToastShort(getContext().getResources().getString(R.string.common_permission_not));
                            }
                        }
                    });
        } else if (view.getId() == R.id.credit_card_valid_sub_button) {
            String username = usernameView.getText().toString();
            String idNumber = idCardView.getText().toString();
            String cardNo = cardNoEdit.getText().toString();
            String phone = phoneEdit.getText().toString();
            // Shown text with a "*" is taken to be the formatted display, so the stored full
            // number is kept. Text without one replaces it.
            if (!idNumber.contains("*")){
                idCard  =   idNumber;
            }
            // Checks run in order and stop at the first failure: card number present, phone
            // present, phone format valid.
            if (!StringUtils.isNotEmpty(cardNo)) {
                ToastTool.showToastShort(getString(R.string.act_user_input_CreditCard_no_null));
                return;
            }
            if (!StringUtils.isNotEmpty(phone)) {
                ToastTool.showToastShort(getString(R.string.act_user_input_name_null));
                return;
            }
            if (!CheckTool.isMobilePhone(phone)) {
                ToastTool.showToastShort(getString(R.string.act_user_input_phone_error));
                return;
            }

            // Name, card number and phone are trimmed before sending; idCard is sent as it stands.
            presenter.sendCode(username.trim(), cardNo.trim(), phone.trim(), idCard);
        } else if (view.getId() == R.id.tv_credit_card_phonecode) {
            String phone = phoneEdit.getText().toString();
            String idNumber = idCardView.getText().toString();
            if (!idNumber.contains("*")){
                idCard  =   idNumber;
            }
            if (!StringUtils.isNotEmpty(phone)) {
                ToastTool.showToastShort(getString(R.string.act_user_input_name_null));
                return;
            }
            if (!CheckTool.isMobilePhone(phone)) {
                ToastTool.showToastShort(getString(R.string.act_user_input_phone_error));
                return;
            }
            // Checks the shown ID text, not idCard. A masked but non-empty display therefore
            // passes, and the stored full number is sent.
            if (!StringUtils.isNotEmpty(idNumber)) {
                ToastTool.showToastShort("身份证号码不能为空");
                return;
            }
            presenter.register(phone, idCard, usernameView.getText().toString(), cardNoEdit.getText().toString());
        }
    }

    @Override
    public void setCodeReturn(CommonPhoneCodeBean bean) {
        // Passes 59 000 ms and a 1000 ms step, with the "%dS" pattern and the retry text, to the
        // countdown on codeView.
        UserTimeTool.countDownShowView(codeView, 59 * 1000, 1000, getString(R.string.act_user_input_again_code), "%dS");
    }

    @Override
    public void setRequestReturn(Object data) {
        if (data instanceof CommonSearchSettleCardBean){
            int size     =((CommonSearchSettleCardBean) data).getBankList().size();
            // Reformats the stored full ID for display. The shown text is what the click handlers
            // later test for "*".
            idCardView.setText(DataTool.formatIDCardNo(idCard));
            idCardView.setEnabled(!lockInfo);
            usernameView.setEnabled(!lockInfo);
        }else if (data instanceof BindingBankCardBean){
            ToastTool.showToast("信用卡添加成功");
            // This result code is what ActUserCreditCard waits for before it reloads its list.
            setResult(CommonConst.BANK_Result_CODE, new Intent());
            finish();
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The submit button is clickable only when both fields are non-blank after trimming. A
        // field of spaces counts as empty. Until the first edit, clickability is whatever the
        // layout sets.
        if (cardNoEdit.getText().toString().trim().isEmpty() || phoneEdit.getText().toString().trim().isEmpty()) {
            submitButton.setClickable(false);
        } else {
            submitButton.setClickable(true);
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }
}
