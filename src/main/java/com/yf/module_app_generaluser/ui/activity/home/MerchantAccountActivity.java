/*
 * The activity only hosts the account fragment. It attaches to the file presenter, adds the
 * fragment in initView, and on every resume asks checkStatus for the stored customer id. Each
 * reply and each activity result is passed to the fragment unchanged, so all display logic lives
 * there.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.fragment.home.FragMerchantCAAccountFragment;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;

import javax.inject.Inject;

import app.contract2.FilePresenter;
import app.contract2.FileView;

/**
 * 我的账户: the settlement account page (FragMerchantCAAccountFragment in its edit mode, whose
 * 更换结算卡 opens ActUserCreditCardUp), filled from the certification data (checkStatus,
 * api_402), reloaded whenever the page comes back.
 */
public class MerchantAccountActivity extends BaseActivity implements FileView {

    @Inject
    public FilePresenter presenter;

    public FragMerchantCAAccountFragment accountFragment;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_merchant_account);
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.gu_account_title)).setBack(true).build();
    }

    @Override
    public void initView() {
        accountFragment = new FragMerchantCAAccountFragment();
        // commitNow adds the fragment at once, so it exists before onResume sends the first
        // request.
        getSupportFragmentManager().beginTransaction().add(R.id.merchant_account_container, accountFragment).commitNow();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so coming back from another screen, such as after changing the
        // card, reloads the data.
        presenter.checkStatus(String.valueOf(SPTool.getInt(this, "SP_CustomerId")));
    }

    @Override
    public void setRequestReturn(Object source) {
        // Every reply goes to the fragment without a type check; the fragment decides what it
        // uses.
        accountFragment.setRequestReturn(source);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passed on after the activity's own handling, so the fragment sees results that reach the
        // activity.
        accountFragment.onActivityResult(requestCode, resultCode, data);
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
