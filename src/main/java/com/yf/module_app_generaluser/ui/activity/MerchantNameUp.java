/*
 * Lets the merchant submit a new short name with an optional remark. The current and default names
 * come from intent extras, and the name field starts with the default. A text watcher greys out
 * and disables the button unless the trimmed text is 2 to 4 characters long. A click validates
 * again, shows a loading dialog kept in loadingDialog and calls changeMerchantName on the
 * presenter. setRequestReturn then opens MerchantNameSuccess and closes this screen, while
 * requestFailBack only closes the dialog so the user can retry.
 */
package com.yf.module_app_generaluser.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.contract2.FeedbackPresenter;
import app.contract2.FeedbackView;

import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.widget.view.CommonEditText;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.http.progress.DialogLoading;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;

import util.log.Logger;

import javax.inject.Inject;

/**
 * 商户简称修改
 */
public class MerchantNameUp extends BaseActivity implements FeedbackView, View.OnClickListener {

    @Inject
    public FeedbackPresenter presenter;


    //商户简称
    public CommonEditText nameInput;
    //备注
    public EditText remarksInput;
    //原简称
    public TextView nameLabel;
    public Button nextButton;
    public TextView contentText, contentText2;
    public DialogLoading loadingDialog;
    public String merchantShortName;
    public String defaultShortName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_merchant_name);
        presenter.takeView(this);
        merchantShortName = getIntent().getStringExtra("merShortName");
        defaultShortName = getIntent().getStringExtra("defShortName");
        // Missing extras become empty strings, so the label and the field never receive null.
        merchantShortName = merchantShortName == null ? "" : merchantShortName;
        defaultShortName = defaultShortName == null ? "" : defaultShortName;
        initBar();
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the view attached by takeView in onCreate. The dialog is closed too, so it does
        // not outlive the activity.
        presenter.dropView();
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes any open loading dialog first, and the key still goes on to the base
            // handling.
            if (loadingDialog != null) {
                loadingDialog.close();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initBar() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init();
        mBarBuilder
                .setTitle("商户简称修改")
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build();
    }

    @Override
    public void initView() {


        nameInput = findViewById(R.id.merchant_newName);
        remarksInput = findViewById(R.id.merchant_remarks);
        contentText = findViewById(R.id.mText_content);
        contentText2 = findViewById(R.id.mText_content2);
        nameLabel = findViewById(R.id.merchant_name);
        nameLabel.setText(merchantShortName);

        DataTool.showHtmlValue("1.商户简称为<b>“前缀+行业的”</b>格式。例如名称为“<b>金辉小王水果店</b>”，则只需要输入“<b>金辉小王</b>”点击提交即可。<br><br>2.每日只能修改1次，且字数为2~4个中文字", contentText);
        DataTool.showHtmlValue("3.商户简称输入内容不能包含<b>“经营类目”</b>，否则可能申请不成功。", contentText2);

        nameInput.getEditText().setHint("请输入2~4个中文字，请勿包含“经营类目”");
        nameInput.getEditText().setTextColor(getResources().getColor(R.color.finances_color));
        nameInput.getEditText().setHintTextColor(getResources().getColor(R.color.color_999999));

        // Caps input at 4 characters. The 2-character lower bound is left to the watcher and to
        // onClick.
        nameInput.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        nextButton = findViewById(R.id.merchant_next);
        //点击事件
        nextButton.setOnClickListener(this::onClick);
        //编辑框内容改变监听
        nameInput.getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimmed length decides the button state: "ab" (2) enables it, while "a" (1) or "
                // a " (1 after trim) disables it.
                if (nameInput.getEditTextTx().trim().length() < 2 || nameInput.getEditTextTx().trim().length() > 4) {
                    //不可点击按钮
                    nextButton.setClickable(false);
                    nextButton.setBackgroundResource(R.drawable.shape_btn_radius_hard_999999_bg);
                } else {
                    //可点击按钮
                    nextButton.setClickable(true);
                    nextButton.setBackgroundResource(R.drawable.shape_btn_radius_hard_007568_bg);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Set after the watcher is added, so the watcher runs for the default name and gives the
        // button its starting state.
        nameInput.getEditText().setText(defaultShortName);
    }

    public final void initData() {

    }


    @Override
    public void onClick(View v) {
        if (checkIsFast()) {
            return;
        }

        // Re-checks the raw text rather than the trimmed text the watcher used. " ab " enables the
        // button and has length 4 here, so StringUtils.checkname is what accepts or rejects it.
        if (TextUtils.isEmpty(nameInput.getEditTextTx()) ||
                !StringUtils.checkname(nameInput.getEditTextTx()) ||
                nameInput.getEditTextTx().length() < 2 || nameInput.getEditTextTx().length() > 4) {
            ToastTool.showToastShort("提交失败，请输入2~4位个中文字");
            return;
        }

        // A new dialog is made for each submit and kept in the field, so that setRequestReturn,
        // requestFailBack, the back key and onDestroy can close it.
        loadingDialog = new DialogLoading(this, 0);
        loadingDialog.show(this, "正在请求,请稍等...");
        //申请提交
        presenter.changeMerchantName(
                "" + SPTool.getInt(this, "SP_CustomerId"),
                nameInput.getEditTextTx(),
                remarksInput.getText().toString());
    }


    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setRequestReturn(Object data) {
        if (loadingDialog != null) {
            loadingDialog.close();
        }
        // Success replaces this screen with MerchantNameSuccess, so going back from there does not
        // return here.
        startActivity(new Intent(getContext(), MerchantNameSuccess.class));
        finish();
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType networkType) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void onIntent() {

    }

    @Override
    public void requestFailBack() {
        Logger.log("requestFailBack");
        // Failure only closes the dialog; the screen and the entered text stay for another try.
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }


}
