/*
 * Lists coupon usage records page by page, 20 records per request, with pull-to-refresh and
 * load-more. onCreate attaches to the presenter and asks for page 1. Each reply arrives in
 * setRequestReturn: a page-1 reply replaces the list and any later page is appended, and then any
 * running refresh or load-more animation is ended. onLoadMore reads the current page M and total
 * pages TP from the last reply, stored in recordBean, and either requests the next page or marks
 * the list as complete.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.contract2.MessagePresenter;
import app.contract2.MessageView;

import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.adapter.ActUserDiscountRecorderAdapter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.generaluser.home.UserDiscountRecordBean;

import javax.inject.Inject;

/**
 * description: 我的优惠券记录
 */
public class ActUserMainDiscountRecorder extends BaseActivity implements MessageView, OnRefreshLoadMoreListener {
    @Inject
    public MessagePresenter presenter;

    public RecyclerView recyclerView;
    public ActUserDiscountRecorderAdapter adapter;

    /**
     * Holds the most recent page reply. Its PARAM carries the current page M and the page count
     * TP, which onLoadMore compares. It stays null until the first record reply arrives.
     */
    public UserDiscountRecordBean recordBean;

    public SmartRefreshLayout refreshLayout;//顶部刷新


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_user_discount_recorder);
        presenter.takeView(this);
        initBar();
        initView();
        loadPage(1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
    }

    /**
     * Page and page size are sent as strings, and the size is always "20". For example,
     * loadPage(3) sends ("3", "20").
     */
    public final void loadPage(int page) {
        presenter.loadCouponRecords(page + "", "20");
    }

    @Override
    public void initBar() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init();
        mBarBuilder.setTitle(getString(R.string.user_discount_recorder))
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build();
    }

    @Override
    public void initView() {
        refreshLayout = findViewById(R.id.discount_recorder_list_sr);

        recyclerView = findViewById(R.id.discount_recorder_list_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ActUserDiscountRecorderAdapter();
        adapter.setEmptyView(com.yf.module_basetool.R.layout.layout_emptyview_not_date, recyclerView);
        recyclerView.setAdapter(adapter);

        // This activity handles both gestures: a pull refreshes by reloading page 1, and a scroll
        // to the end loads the next page.
        refreshLayout.setOnRefreshLoadMoreListener(this);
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
    public void onIntent() {

    }

    @Override
    public void setRequestReturn(Object data) {
        if (data instanceof UserDiscountRecordBean) {
            recordBean = (UserDiscountRecordBean) data;
            // Example: a refresh reply with M=1 replaces the old rows, while a reply with M=2 adds
            // its rows after those of page 1.
            if (recordBean.getPARAM().getM() == 1) {
                adapter.setNewData(recordBean.getCouponDetailList());
            } else {
                adapter.addData(recordBean.getCouponDetailList());
            }
        }
        // Both finish calls run on every reply, including data that is not a record bean, so the
        // refresh and load-more spinners stop either way.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Before any reply there is no paging information, so the load-more gesture simply ends
        // without a request.
        if (recordBean != null) {
            // Example: with M=2 and TP=5, page 3 is requested; with M=5 and TP=5, the footer shows
            // that there is no more data.
            if (recordBean.getPARAM().getM() < recordBean.getPARAM().getTP())
                loadPage(recordBean.getPARAM().getM() + 1);
            else
                refreshLayout.finishLoadMoreWithNoMoreData();
        } else
            refreshLayout.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page-1 reply replaces the whole list in setRequestReturn, so a refresh discards any
        // pages appended earlier.
        loadPage(1);
    }
}
