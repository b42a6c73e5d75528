/*
 * Sets its layout and a titled bar with a back button. It attaches to the account presenter in
 * onCreate and drops it in onDestroy; it sends no request of its own and ignores any reply.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;

import javax.inject.Inject;

import app.contract.AccountPresenter;
import app.contract2.AccountView;

/**
 * 基站定位: the screen of the account presenter; it attaches itself while it is shown.
 */
public class LocationByJizhanActivity extends BaseActivity implements AccountView {

    @Inject
    public AccountPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_location_by_jizhan);
        // Attached before initBar and initView. The dropView call in onDestroy is its pair and
        // releases the view when the screen goes.
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.gu_location_title)).setBack(true).build();
    }

    @Override
    public void initView() {
    }

    /**
     * Every result is dropped, because the screen has no views to fill.
     */
    @Override
    public void setRequestReturn(Object result) {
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }
}
