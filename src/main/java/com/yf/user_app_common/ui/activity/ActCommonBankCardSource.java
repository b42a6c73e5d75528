/*
 * Lists the banks a card can belong to and returns the tapped one to the screen that started it.
 * onCreate attaches the presenter, builds the list in initView, then asks for the banks. The list
 * arrives in setRequestReturn as a BankNameLogoBean. A tap puts that row's item in the extra
 * "bank" with RESULT_OK and finishes.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import app.common.contract.BankCardSourcePresenter;
import app.common.contract.BankCardSourceView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.publicbean.BankNameLogoBean;
import com.yf.user_app_common.R;
import com.yf.user_app_common.adapter.ActCommonBankSourceAdapter;

import javax.inject.Inject;

/**
 * 公共-选择开户银行: the banks a card can be of; the tapped one goes back to the caller as the
 * Parcelable extra "bank" with RESULT_OK.
 */
@Route(path = "/common/ActCommonBankCardSource")
public class ActCommonBankCardSource extends BaseActivity implements BankCardSourceView {

    @Inject
    public BankCardSourcePresenter presenter;

    public ActCommonBankSourceAdapter bankAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_bank_card_source);
        // The presenter is attached before loadBanks, and initView builds bankAdapter before it
        // too, so setRequestReturn has an adapter to fill.
        presenter.takeView(this);
        initBar();
        initView();
        presenter.loadBanks();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    @Override
    public void initBar() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init();
        mBarBuilder.setTitle(getString(R.string.common_bank_card_source_title))
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build();
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.rv_common_bank_source);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        bankAdapter = new ActCommonBankSourceAdapter();
        // The no-data layout is placed in the list's parent and shows while the adapter holds no
        // rows.
        bankAdapter.setEmptyView(R.layout.layout_emptyview_not_date, (ViewGroup) recyclerView.getParent());
        bankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // The key "bank" is the one ActCommonBankCardAdd reads as a BankNameLogoBean.Bank
                // under request code 999.
                intent.putExtra("bank", bankAdapter.getItem(position));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setAdapter(bankAdapter);
    }

    @Override
    public void setRequestReturn(Object result) {
        if (result instanceof BankNameLogoBean) {
            // The whole list is replaced on each reply; results of any other class are ignored.
            bankAdapter.setNewData(((BankNameLogoBean) result).bankList);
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
