/*
 * Shows the user's coupon list. onCreate attaches this screen to the injected presenter, builds
 * the title bar, and then sets up the list in initView, which also asks the presenter for coupons.
 * The answer comes back through setRequestReturn, which swaps the whole list into the adapter. The
 * right-hand title text opens the coupon record screen. onDestroy detaches the view from the
 * presenter again.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import app.contract2.LogoutPresenter;
import app.contract2.LogoutView;

import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.adapter.ActUserDiscountCardAdapter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.widget.TitleBarHelper;
import com.yf.module_bean.generaluser.home.UserDiscountCouponBean;

import java.util.List;

import javax.inject.Inject;

/**
 * description: 优惠券
 */
public class ActUserMainDiscountCard extends BaseActivity implements LogoutView {
    @Inject
    public LogoutPresenter presenter;

    public RecyclerView recyclerView;
    public ActUserDiscountCardAdapter adapter;

    /**
     * Holds the last coupon list received. Each non-null reply replaces it entirely; nothing is
     * appended.
     */
    public List<UserDiscountCouponBean.CouponListBean> couponList;

    @Override
    public void initBar() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init();
        mBarBuilder.setTitle(getString(R.string.user_discount_my_discount_card))
                .setBack(true)
                .setIsRightText(getString(R.string.user_discount_recorder))
                .setIsRightTextColor(R.color.agent_home_text_color_gray)
                .setOnNextListener(new TitleBarHelper.OnNextListener() {
                    @Override
                    public void onNextClick() {
                        Intent intent = new Intent();
                        intent.setClass(ActUserMainDiscountCard.this, ActUserMainDiscountRecorder.class);
                        startActivity(intent);
                    }
                })
                .build();
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.act_user_discount_card_list_view);
        adapter = new ActUserDiscountCardAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The shared "no data" layout stands in for the list while the adapter holds no items, for
        // example before the first reply or when the reply's list is empty.
        adapter.setEmptyView(com.yf.module_basetool.R.layout.layout_emptyview_not_date, recyclerView);
        recyclerView.setAdapter(adapter);
        // The request starts only after the adapter is attached, so the reply always has an
        // adapter to fill.
        presenter.loadCoupons();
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
        // A null reply leaves the current list as it is. Any non-null reply is cast directly, so
        // the presenter must deliver a UserDiscountCouponBean here.
        if (null != data) {
            UserDiscountCouponBean couponBean = (UserDiscountCouponBean) data;
            couponList = couponBean.getCouponList();
            adapter.setNewData(couponList);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_user_discount_card);
        // The view must be attached before initView runs, because initView starts the coupon
        // request and its answer is delivered back to this view.
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching here stops the presenter from handing results to a destroyed activity.
        presenter.dropView();
    }
}
