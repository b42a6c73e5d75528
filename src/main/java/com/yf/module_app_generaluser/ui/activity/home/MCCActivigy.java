/*
 * onCreate attaches to the file presenter, builds the list and its adapter, then asks for the
 * list; the reply replaces the adapter's data. A tap sets RESULT_OK with the tapped entry's code
 * and name and closes the screen, so a caller that used startActivityForResult gets them in
 * onActivityResult.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.publicbean.MCCCods;

import javax.inject.Inject;

import app.contract2.FilePresenter;
import app.contract2.FileView;

/**
 * 经营类目: the MCC list (loadMccList, api_405); a tapped entry goes back to the caller as the
 * extras mccCode and mccName.
 */
public class MCCActivigy extends BaseActivity implements FileView {

    @Inject
    public FilePresenter presenter;

    public BaseQuickAdapter<MCCCods.MCC, BaseViewHolder> adapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_merchant_mcc);
        presenter.takeView(this);
        initBar();
        initView();
        // Requested only after initView, because setRequestReturn writes into the adapter created
        // there.
        presenter.loadMccList("1");
    }

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.gu_mcc_title)).setBack(true).build();
    }

    @Override
    public void initView() {
        RecyclerView recyclerView = findViewById(R.id.rec_mcc);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new BaseQuickAdapter<MCCCods.MCC, BaseViewHolder>(R.layout.mcc_child_item) {
            @Override
            public void convert(BaseViewHolder holder, MCCCods.MCC item) {
                holder.setText(R.id.tv_mcc_name, item.mccName);
                holder.setText(R.id.tv_mcc_code, item.mccCode);
            }
        };
        // Shown while the adapter has no items, including before the reply arrives.
        adapter.setEmptyView(R.layout.layout_emptyview_jiaoyi, (ViewGroup) recyclerView.getParent());
        adapter.setOnItemClickListener((quickAdapter, view, position) -> {
            // The position comes from the click, so the item is the one that row shows.
            MCCCods.MCC item = adapter.getItem(position);
            setResult(Activity.RESULT_OK, new Intent().putExtra("mccCode", item.mccCode).putExtra("mccName", item.mccName));
            finish();
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setRequestReturn(Object source) {
        // Other result types are ignored. setNewData replaces the whole list rather than appending
        // to it.
        if (source instanceof MCCCods) {
            adapter.setNewData(((MCCCods) source).getList());
        }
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
