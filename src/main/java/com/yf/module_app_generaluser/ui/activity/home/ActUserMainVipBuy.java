/*
 * Confirms a service purchase. onIntent reads the order amount, order id and a device text from
 * Intent extras, and initView shows the amount and id. Tapping the submit button sends all three,
 * plus the stored customer id, to the presenter's buyVip. Any reply reaching setRequestReturn is
 * treated as a successful purchase: it shows a toast, opens the main home screen and closes both
 * the upgrade screen and this one.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import app.contract2.OrderPresenter;
import app.contract2.OrderView;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.AppActivityManager;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;

import javax.inject.Inject;

/**
 * description: 我的服务 服务购买界面
 */
public class ActUserMainVipBuy extends BaseActivity implements OrderView, View.OnClickListener {
    @Inject
    public OrderPresenter presenter;


    public String vipOrderMoney;
    public String vipOrderId;

    public String deviceText;


    public TextView orderMoneyText;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_user_vip_buy);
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
    public void onIntent() {
        // initView shows these values, so onIntent must read them before initView runs; otherwise
        // the texts stay empty.
        vipOrderMoney = getIntent().getStringExtra("vipOrderMoney");
        vipOrderId = getIntent().getStringExtra("vipOrderId");
        // Read under the key "DeviceTxtTate", so the sender must use exactly that key.
        deviceText = getIntent().getStringExtra("DeviceTxtTate");

    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.user_vip_service))
                .setBack(true)
                .build();
    }

    @Override
    public void initView() {
        View btnSub = findViewById(R.id.btn_vip_buy_sub);
        // This activity is itself the click listener; onClick filters by view id.
        btnSub.setOnClickListener(this);

        orderMoneyText = findViewById(R.id.tv_user_vip_buy_order_money);

        TextView orderIdText = findViewById(R.id.tv_user_vip_ordernumber);

        // A missing amount or order number is shown as empty text.
        orderMoneyText.setText(StringUtils.nullStrToEmpty(vipOrderMoney));
        orderIdText.setText(StringUtils.nullStrToEmpty(vipOrderId));

    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void setRequestReturn(Object data) {
        // Nothing in the data is checked, so any reply counts as success.
        ToastTool.showToastShort("购买成功！");
        Intent intent = new Intent();
        intent.setClass(this, ActUserMainHome.class);
        startActivity(intent);
        // Both the upgrade screen and this purchase screen are finished after the home screen
        // starts, so Back does not return to the purchase flow.
        AppActivityManager.getInstance().finishActivity(ActUserMainVipUpdate.class, ActUserMainVipBuy.class);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_vip_buy_sub) {
            // Amount, order id and device text are passed exactly as received and may be null; the
            // customer id comes from preferences as a string.
            presenter.buyVip(vipOrderMoney,
                    vipOrderId, SPTool.getInt(this, "SP_CustomerId") + "", deviceText);
        }

    }


}
