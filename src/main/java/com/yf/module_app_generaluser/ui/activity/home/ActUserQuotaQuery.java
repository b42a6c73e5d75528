/*
 * On create the screen attaches to the order-history presenter, and initView asks queryQuota for
 * the customer id kept in shared preferences. The reply arrives in setRequestReturn, which
 * rebuilds the row list from its orderInfo items. On destroy the presenter is dropped.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.contract2.OrderHistoryPresenter;
import app.contract2.OrderHistoryView;

import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.generaluser.home.OrderInfoBean;
import com.yf.module_bean.generaluser.home.OrderItemBean;

import javax.inject.Inject;

/**
 * description: 额度查询. The customer's transaction limits and what is used of them, a row each.
 */
public class ActUserQuotaQuery extends BaseActivity implements OrderHistoryView {
    @Inject
    public OrderHistoryPresenter presenter;

    public LinearLayout rowsLayout;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_quota_query);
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
        // The status bar gets the same colour as the title bar set just below.
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init();
        mBarBuilder.setTitle(getString(R.string.gu_home_quota_query))
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build();
    }

    @Override
    public void initView() {
        rowsLayout = findViewById(R.id.ll_quota_query_rows);
        // Runs once per onCreate, after takeView, so the reply has a view to reach.
        presenter.queryQuota(SPTool.getInt(this, "SP_CustomerId") + "");
    }

    @Override
    public void setRequestReturn(Object data) {
        // A reply of another type, or one with no orderInfo list, leaves the current rows
        // untouched.
        if (data instanceof OrderInfoBean && ((OrderInfoBean) data).orderInfo != null) {
            // Cleared first, so a second reply replaces the rows instead of adding to them.
            rowsLayout.removeAllViews();
            for (OrderItemBean item : ((OrderInfoBean) data).orderInfo) {
                // Inflated against rowsLayout without attaching, so the row gets that parent's
                // layout params; the addView call below attaches it.
                View row = getLayoutInflater().inflate(R.layout.act_user_quota_query_item, rowsLayout, false);
                ((TextView) row.findViewById(R.id.tv_quota_label)).setText(item.label);
                ((TextView) row.findViewById(R.id.tv_quota_value)).setText(item.value);
                rowsLayout.addView(row);
            }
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
}
