/*
 * Binds a settlement card to the customer. The holder is the stored user name; the bank comes from
 * ActCommonBankCardSource, the branch from an RxBus2 event, and the SMS code from
 * presenter.sendPhoneCode. Views are wired in initView and taps go through onClick. Presenter
 * replies arrive in setCodeReturn and setRequestReturn, keyed by the result's class. The fields
 * paybankNo, cityCode and bankLogUrl carry the picked values until submit sends them all to
 * presenter.bindBankCard.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.account.contract.BankCardView;
import app.common.contract.BankCardPresenter;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.UserTimeTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.generaluser.home.BindingBankCardBean;
import com.yf.module_bean.main.logon.CommonPhoneCodeBean;
import com.yf.module_bean.publicbean.BankNameLogoBean;
import com.yf.module_bean.publicbean.SelectBranchBankBean;
import com.yf.module_bean.publicbean.ValidateBankCardBean;
import com.yf.user_app_common.R;

import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

/**
 * 公共-绑定结算卡: the holder is the stored real name; the card number (its bank is looked up when
 * the box is left), the bank (from the bank list), the branch (from the branch picker of that bank),
 * the bank's phone and the SMS code sent to it are bound to the customer.
 */
@Route(path = "/common/ActCommonBankCardAdd")
public class ActCommonBankCardAdd extends BaseActivity implements BankCardView, View.OnClickListener {

    /**
     * The presenter is attached in onCreate before any view callback can fire and detached in
     * onDestroy.
     */
    @Inject
    public BankCardPresenter presenter;

    /**
     * The int is sent to bindBankCard as text, so 2 becomes "2".
     */
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;

    public TextView nameView, bankView, branchView, codeView;
    public EditText cardNoInput, phoneInput, codeInput;
    /**
     * Bank and branch state kept between pickers and submit. An empty paybankNo means no branch is
     * chosen, and submit refuses to send in that case.
     */
    public String bankLogUrl = "";
    public String paybankNo = "";
    public String cityCode = "";
    /**
     * Kept only so onDestroy can end the branch subscription.
     */
    public Disposable branchDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_bank_card_add);
        presenter.takeView(this);
        initBar();
        initView();
        // Each SelectBranchBankBean posted on the bus fills the branch text, paybankNo and
        // cityCode; the error handler does nothing.
        branchDisposable = RxBus2.getDefault().toFlowable(SelectBranchBankBean.class)
                .subscribe(branch -> {
                    branchView.setText(branch.getInstName());
                    paybankNo = branch.getPaybankNo();
                    cityCode = branch.getCityCode();
                }, throwable -> {
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the bus subscription so later branch events no longer write into this finished
        // screen's views.
        branchDisposable.dispose();
        presenter.dropView();
    }

    @Override
    public void initBar() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init();
        mBarBuilder.setTitle(getString(R.string.common_bank_card_add_title))
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build();
    }

    @Override
    public void initView() {
        nameView = findViewById(R.id.tv_bank_card_add_name);
        cardNoInput = findViewById(R.id.et_bank_card_add_no);
        bankView = findViewById(R.id.tv_bank_card_add_bank);
        branchView = findViewById(R.id.tv_bank_card_add_branch);
        phoneInput = findViewById(R.id.et_bank_card_add_phone);
        codeInput = findViewById(R.id.et_bank_card_add_code);
        codeView = findViewById(R.id.tv_bank_card_add_get_code);
        // The holder is not typed in; it is the name saved under "SP_USERNAME", or "" if none is
        // saved.
        nameView.setText(SPTool.getString(this, "SP_USERNAME", ""));
        bankView.setOnClickListener(this);
        branchView.setOnClickListener(this);
        codeView.setOnClickListener(this);
        findViewById(R.id.btn_bank_card_add_submit).setOnClickListener(this);
        // The card number is checked only when the box loses focus and holds at least 12
        // characters. For example, a 16-digit number is sent with "1", and the reply comes back to
        // setRequestReturn as a ValidateBankCardBean.
        cardNoInput.setOnFocusChangeListener((v, hasFocus) -> {
            String cardNo = cardNoInput.getText().toString().trim();
            if (!hasFocus && cardNo.length() >= 12) {
                presenter.validateBankCard(cardNo, "1");
            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        String cardNo = cardNoInput.getText().toString().trim();
        String phone = phoneInput.getText().toString().trim();
        // The bank list needs a card number first. It is opened for a result with request code
        // 999, which onActivityResult matches.
        if (id == R.id.tv_bank_card_add_bank) {
            if (!StringUtils.isNotEmpty(cardNo)) {
                ToastTool.showToast("请先输入银行卡号！");
                return;
            }
            ARouter.getInstance()
                    .build("/common/ActCommonBankCardSource")
                    .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                    .navigation(this, 999);
        } else if (id == R.id.tv_bank_card_add_branch) {
            // The branch picker needs a chosen bank and gets its name with an empty city code. It
            // is not opened for a result, because the pick returns through the RxBus2
            // subscription.
            if (!StringUtils.isNotEmpty(bankView.getText().toString())) {
                ToastTool.showToast(getString(R.string.common_bank_card_bank_hint));
                return;
            }
            ARouter.getInstance()
                    .build("/common/SelectBranchBankActivity")
                    .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                    .withString("city_code", "")
                    .withString("bank_name", bankView.getText().toString())
                    .navigation();
        } else if (id == R.id.tv_bank_card_add_get_code) {
            // A code is requested only for a number CheckTool accepts as a mobile. The countdown
            // starts in setCodeReturn.
            if (!CheckTool.isMobilePhone(phone)) {
                ToastTool.showToast(getString(R.string.common_forget_pwd_input_phone2));
                return;
            }
            presenter.sendPhoneCode(phone);
        } else if (id == R.id.btn_bank_card_add_submit) {
            String code = codeInput.getText().toString().trim();
            // Checks run in a fixed order (card, bank, branch, phone, code), and only the first
            // failure is toasted.
            if (!StringUtils.isNotEmpty(cardNo)) {
                ToastTool.showToast(getString(R.string.common_bank_card_no_hint));
            } else if (!StringUtils.isNotEmpty(bankView.getText().toString())) {
                ToastTool.showToast(getString(R.string.common_bank_card_bank_hint));
            } else if (!StringUtils.isNotEmpty(paybankNo)) {
                ToastTool.showToast(getString(R.string.common_bank_card_branch_hint));
            } else if (!CheckTool.isMobilePhone(phone)) {
                ToastTool.showToast(getString(R.string.common_forget_pwd_input_phone2));
            } else if (!StringUtils.isNotEmpty(code)) {
                ToastTool.showToast(getString(R.string.common_input_code_null));
            } else {
                presenter.bindBankCard(mLogonType + "", nameView.getText().toString(), cardNo, phone, code,
                        paybankNo, bankView.getText().toString(), bankLogUrl, branchView.getText().toString(), cityCode);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 999 and the extra "bank" match what this screen and ActCommonBankCardSource
        // use; a cancelled pick or one with no data is ignored.
        if (requestCode == 999 && resultCode == RESULT_OK && data != null) {
            BankNameLogoBean.Bank bank = data.getParcelableExtra("bank");
            chooseBank(bank.getBankName(), bank.getBankLogUrl());
        }
    }

    /**
     * Another bank clears the branch picked for the one before.
     */
    public final void chooseBank(String bankName, String logUrl) {
        // Picking "B" while "A" is shown clears the branch text and paybankNo, so submit then asks
        // for a branch again. Picking "A" again keeps them.
        if (!bankName.equals(bankView.getText().toString())) {
            branchView.setText("");
            paybankNo = "";
        }
        bankView.setText(bankName);
        // A null logo becomes "", so bindBankCard never gets null here.
        bankLogUrl = logUrl == null ? "" : logUrl;
    }

    @Override
    public void setCodeReturn(CommonPhoneCodeBean codeBean) {
        // Runs once the presenter reports the code as sent: the button counts down for 59000 ms in
        // 1000 ms steps.
        UserTimeTool.countDownShowView(codeView, 59000, 1000, getString(R.string.common_input_again_code), "%dS");
    }

    @Override
    public void setRequestReturn(Object result) {
        // A looked-up bank name replaces the shown one only when it is non-empty and differs; it
        // has no logo, so bankLogUrl becomes "". A bind result means success, so the screen
        // closes.
        if (result instanceof ValidateBankCardBean) {
            String bankName = ((ValidateBankCardBean) result).getBankName();
            if (StringUtils.isNotEmpty(bankName) && !bankName.equals(bankView.getText().toString())) {
                chooseBank(bankName, "");
            }
        } else if (result instanceof BindingBankCardBean) {
            ToastTool.showToast(getString(R.string.common_bank_card_bind_success));
            finish();
        }
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    public Activity getContext() {
        return this;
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
}
