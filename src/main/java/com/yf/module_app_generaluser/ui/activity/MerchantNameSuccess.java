/*
 * Confirms that a merchant short name change went through; its finish button only closes the
 * screen. It attaches itself to the injected presenter, but the result, failure and network
 * callbacks here are all empty, so nothing from a request reaches this screen.
 */
package com.yf.module_app_generaluser.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.contract2.FeedbackPresenter;
import app.contract2.FeedbackView;

import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;

import javax.inject.Inject;

/**
 * 商户简称修改成功，点击完成关闭界面
 */
public class MerchantNameSuccess extends BaseActivity implements FeedbackView, View.OnClickListener {

    @Inject
    public FeedbackPresenter presenter;

    //完成按钮
    public Button nextButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView runs, because initView looks up the button in it.
        setContentView(R.layout.layout_merchant_success);
        // The presenter must already be injected at this point, or this call fails with a null
        // reference. takeView hands it this screen as its view.
        presenter.takeView(this);
        initBar();
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initBar() {
        ImmersionBar.with(this).reset().navigationBarColor(R.color.white).statusBarColor(R.color.color_007568).init();
        mBarBuilder
                .setTitle("商户简称修改")
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build();
    }

    @Override
    public void initView() {
        nextButton = findViewById(R.id.merchant_next);
        // Registers this activity's onClick as a method reference; that click is the only action
        // on the screen.
        nextButton.setOnClickListener(this::onClick);
    }

    public final void initData() {
    }

    @Override
    public void onClick(View v) {
        finish();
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

    }


}
