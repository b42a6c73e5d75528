/*
 * Cashier screen where a merchant enters an amount and picks the wx or ali channel to collect a
 * payment. initData loads the channels for the stored customer id; the presenter returns a
 * PayTrademarkDataBean that sets the merchant number and marks each channel available or not.
 * Pressing OK sends createPayOrder, and a PayDataBean reply either opens PayCodeActivity with the
 * order details or shows an error dialog. A single loading dialog is shown before each request and
 * closed in both callbacks, on destroy and on the back key.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.contract.MerchantPresenter;
import app.contract.MerchantView;

import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.dialog.CommonSystemDialogFragment;
import com.yf.module_basetool.http.progress.DialogLoading;
import com.yf.module_basetool.utils.CheckUserState;
import com.yf.module_basetool.utils.MoneyTextWatcher;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.agent.home.PayDataBean;
import com.yf.module_bean.agent.home.PayTrademarkDataBean;

import javax.inject.Inject;

public class PaypalActivity extends BaseActivity implements MerchantView, View.OnClickListener {

    @Inject
    public MerchantPresenter presenter;

    public EditText amountEdit;
    public TextView merchantIdText;
    public ImageView wxImage, aliImage;
    public Button okButton;
    public CommonSystemDialogFragment dialogFragment;

    /**
     * 0 selects wx and 1 selects ali; it changes only when the user taps an available channel.
     */
    public int payMethod = 0; //支付类型
    public DialogLoading loading;
    /**
     * 0 means unavailable and 1 available; both start unavailable until the channel response
     * arrives.
     */
    public int wxStatus = 0, aliStatus = 0;
    /**
     * Filled from getSpecialMchtId on a successful channel load and sent with every order; it
     * stays empty if that load failed.
     */
    public String merchantNo = "";
    public PayTrademarkDataBean trademarkData;

    @Override
    public void initBar() {
        ImmersionBar.with(this).reset().navigationBarColor(R.color.white).statusBarColor(R.color.color_007568).init();
        mBarBuilder.setBack(true).setTitle(getString(R.string.act_main_home_pay)).setIsRightText(getString(R.string.act_main_home_jilu)).setIsRightTextColor(R.color.white)
                .setTitleColor(R.color.white).setBackgroundColor(R.color.color_007568)
                .setIconRight(R.mipmap.img_pay_title)
                .setOnNextListener(() -> {
                    startActivity(new Intent(getActivity(), PayActUserTransactionRecord.class));
                })
                .build();
    }

    @Override
    public void initView() {
        amountEdit = findViewById(R.id.edt_user_frag_amount);
        merchantIdText = findViewById(R.id.mText_merID);
        wxImage = findViewById(R.id.mImage_pay_wx);
        aliImage = findViewById(R.id.mImage_pay_ali);
        okButton = findViewById(R.id.btn_user_ok);
        okButton.setOnClickListener(this);
        wxImage.setOnClickListener(this);
        aliImage.setOnClickListener(this);

        SpannableString hint = new SpannableString(getResources().getString(R.string.frag_user_casher_amount_hint));
        // Sets the hint to 16dp (the true flag means dip units) across the whole hint text.
        hint.setSpan(new AbsoluteSizeSpan(16, true), 0, hint.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        amountEdit.setHint(new SpannedString(hint));
        MoneyTextWatcher moneyTextWatcher = new MoneyTextWatcher(amountEdit);
        amountEdit.addTextChangedListener(moneyTextWatcher);
    }

    public final void initData() {
        // Created once here and reused by onClick without a null check, so initData must run in
        // onCreate before any click.
        loading = new DialogLoading(this, 0);
        loading.show(this, "正在请求,请稍等...");
        // The stored customer id int is sent as a string.
        String shopId = SPTool.getInt(this, "SP_CustomerId") + "";
        presenter.loadPayChannels(shopId);
    }

    /**
     * 更新支付方式的显示
     */
    public final void updatePayMethodView() {
        // The button is made visible on every channel selection.
        okButton.setVisibility(View.VISIBLE);
        if (payMethod == 1) {
            okButton.setText("支付宝支付");
            okButton.setBackgroundResource(R.drawable.shape_btn_ali_bg);
            aliImage.setImageResource(R.mipmap.img_pay_al_s);
            // The unselected channel's icon still shows whether it is available.
            if (wxStatus == 0) {
                wxImage.setImageResource(R.mipmap.img_pay_wx_n);
            } else {
                wxImage.setImageResource(R.mipmap.img_pay_wx);
            }
        } else {
            aliImage.setImageResource(R.mipmap.img_pay_al);
            wxImage.setImageResource(R.mipmap.img_pay_wx_s);
            okButton.setBackgroundResource(R.drawable.shape_btn_wx_bg);
            okButton.setText("微信支付");
            if (aliStatus == 0) {
                aliImage.setImageResource(R.mipmap.img_pay_al_n);
            } else {
                aliImage.setImageResource(R.mipmap.img_pay_al);
            }
        }

    }

    @Override
    public void onIntent() {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mImage_pay_wx) {
            if (wxStatus == 0) {
                // An unavailable channel only shows a prompt through CheckUserState; payMethod and
                // the icons stay as they were.
                CheckUserState.getInstance(getActivity()).checkUserExamineState(0, "微信不可用，请前往商户认证查看状态！", "确定");
            } else {
                payMethod = 0;
                updatePayMethodView();
            }
        } else if (v.getId() == R.id.mImage_pay_ali) {
            if (aliStatus == 0) {
                CheckUserState.getInstance(getActivity()).checkUserExamineState(0, "支付宝不可用，请前往商户认证查看状态！", "确定");
            } else {
                payMethod = 1;
                updatePayMethodView();
            }
        } else if (v.getId() == R.id.btn_user_ok) {
            // Only emptiness is checked. The text goes to createPayOrder exactly as typed.
            if (TextUtils.isEmpty(amountEdit.getText())) {
                ToastTool.showToastShort(getResources().getString(R.string.frag_user_casher_amount_hint));
                return;
            }
            loading.show(this, "正在请求,请稍等...");
            // Channel code: payMethod 0 sends "20", any other value sends "22".
            presenter.createPayOrder(merchantNo, amountEdit.getText().toString(), payMethod == 0 ? "20" : "22");
        }
    }

    @Override
    @RequiresApi(api = 23)
    public void setRequestReturn(Object bean) {
        // Closes the loading dialog for any reply type before dispatching on it.
        if (loading != null) {
            loading.close();
        }
        if (bean instanceof PayDataBean) {
            PayDataBean result = (PayDataBean) bean;
            // Status "1" counts as success; any other value shows the returned message.
            if ("1".equals(result.getStatus())) {
                Intent intent = new Intent(getActivity(), PayCodeActivity.class);
                // payMethod is passed as payType, so 1 makes PayCodeActivity show the al icon.
                intent.putExtra("payType", payMethod);
                intent.putExtra("redirectUrl", result.getRedirectUrl());
                intent.putExtra("time", result.getTime());
                intent.putExtra("orderNo", result.getOrderNo());
                startActivity(intent);
            } else {
                // Type 0 only dismisses the dialog, so the user can retry.
                showPayDialog(result.getStatusMsg(), "确定", 0);

            }
        }
        if (bean instanceof PayTrademarkDataBean) {
            trademarkData = (PayTrademarkDataBean) bean;
            if ("1".equals(trademarkData.getStatus())) {
                merchantIdText.setText("商户编号：" + trademarkData.getSpecialMchtId());
                // Only the exact string "SUCCESS" marks a channel available; any other status,
                // including null, marks it unavailable.
                if ("SUCCESS".equals(trademarkData.getCustomerInfo().getWechatSideStatus())) {
                    wxStatus = 1;
                } else {
                    wxStatus = 0;
                }
                if ("SUCCESS".equals(trademarkData.getCustomerInfo().getAlipaySideStatus())) {
                    aliStatus = 1;
                } else {
                    aliStatus = 0;
                }
                merchantNo = trademarkData.getSpecialMchtId();
                if (wxStatus == 0) {
                    wxImage.setImageResource(R.mipmap.img_pay_wx_n);
                } else {
                    wxImage.setImageResource(R.mipmap.img_pay_wx);
                }

                if (aliStatus == 0) {
                    aliImage.setImageResource(R.mipmap.img_pay_al_n);
                } else {
                    aliImage.setImageResource(R.mipmap.img_pay_al);
                }

            } else {
                // Type 1 closes the screen after confirmation, because without channel data no
                // order can be made.
                showPayDialog(trademarkData.getStatusMsg(), "确定", 1);
            }

        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.act_user_main_paypal);
        presenter.takeView(this);
        initBar();
        initView();
        initData();
    }

    @Override
    public void setErrorRequest(Throwable throwable) {
        // Errors only close the loading dialog; no message is shown here.
        if (loading != null) {
            loading.close();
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
    public void onDestroy() {
        super.onDestroy();
        if (loading != null) {
            loading.close();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Closes the loading dialog before the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loading != null) {
                loading.close();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示提示对话框，type 为 1 时确认后关闭页面
     */
    public final void showPayDialog(String title, String txt, int type) {
        dialogFragment = CommonSystemDialogFragment.newInstance(title, "", "", txt, true, false);
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = manager.beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        //处理点击事件
        dialogFragment.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {

            @Override
            public void cancelNo() {
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                }
            }

            @Override
            public void cancelOk() {
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                    // Only the dialog opened with type 1 finishes the activity on confirm.
                    if (type == 1) {
                        finish();
                    }
                }

            }
        });
        // Shown under the fragment tag "merchant" with a fade transition.
        dialogFragment.show(fragmentTransaction, "merchant");
    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType networkType) {

    }
}
