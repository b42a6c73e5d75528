/*
 * The screen attaches to the payment presenter on create and detaches on destroy. The submit
 * button sends payOrder the customer id from shared preferences and the price of the checked
 * package. When the presenter answers with a placed order, setRequestReturn opens the buy screen
 * with it; a failed order changes nothing on this screen.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RadioGroup;

import app.config.MapSetting;
import app.contract2.PaymentPresenter;
import app.contract2.PaymentView;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.publicbean.JiFuPayOrderBean;

import javax.inject.Inject;

/**
 * description: 开通VIP. The person picks the 90-day (¥90) or 180-day (¥150) service; its order is
 * placed and paid on ActUserMainVipBuy.
 */
public class ActUserMainVipUpdate extends BaseActivity implements PaymentView, View.OnClickListener {
    /**
     * The two services' prices in yuan.
     */
    public static final String PRICE_90 = "90.00";
    /**
     * These strings go to payOrder unchanged.
     */
    public static final String PRICE_180 = "150.00";

    @Inject
    public PaymentPresenter presenter;
    @Inject
    public MapSetting mapSetting;

    /**
     * Read only on a click; the checked radio id decides the price.
     */
    public RadioGroup packageGroup;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_main_vip_update);
        // Attached before the views are set up, so the presenter has its view before any click can
        // call payOrder.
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
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.user_vip_service))
                .setBack(true)
                .build();
    }

    @Override
    public void initView() {
        packageGroup = findViewById(R.id.rg_vip_update_package);
        findViewById(R.id.btn_vip_update_sub).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_vip_update_sub) {
            // Only rb_vip_update_180 gives PRICE_180. Any other checked id, or none checked (-1),
            // falls back to PRICE_90.
            String amount = packageGroup.getCheckedRadioButtonId() == R.id.rb_vip_update_180 ? PRICE_180 : PRICE_90;
            presenter.payOrder(SPTool.getInt(this, "SP_CustomerId") + "", amount);
        }
    }

    /**
     * The placed order goes on to the buy screen: its amount in yuan, its number and the terminal's
     * activation state.
     */
    @Override
    public void setRequestReturn(Object data) {
        // Replies of any other type are ignored.
        if (data instanceof JiFuPayOrderBean) {
            JiFuPayOrderBean order = (JiFuPayOrderBean) data;
            Intent intent = new Intent(this, ActUserMainVipBuy.class);
            intent.putExtra("vipOrderMoney", order.getAmount());
            intent.putExtra("vipOrderId", order.getOrderNo());
            // The activation flag is read from preferences as an int and passed on as text.
            intent.putExtra("DeviceTxtTate", SPTool.getInt(this, "SP_DEVICE_IS_ACT") + "");
            startActivity(intent);
        }
    }

    /**
     * Nothing is undone on failure, and the button stays usable for another try.
     */
    @Override
    public void requestFailBack() {
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void setPresenter(Object presenter) {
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
