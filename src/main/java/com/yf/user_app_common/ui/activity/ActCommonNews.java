/*
 * Hosts the message notification list, a SmartTabLayout bound to a MainViewPager whose pages are
 * FragCommonNews fragments that take a KEY_NEWS_TYPE argument. onCreate sets the layout, binds
 * NewsPresenter, then runs initView and only after that initBar. initView finds the tab layout and
 * pager and builds the tabs. The activity registers itself for page changes, but its three page
 * callbacks do nothing.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import app.common.contract.NewsPresenter;
import app.common.contract.NewsView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.widget.MainViewPager;
import com.yf.user_app_common.R;
import com.yf.user_app_common.ui.fragment.FragCommonNews;

import javax.inject.Inject;

/**
 * 消息通知列表页面
 */
@Route(path = "/common/ActCommonNews")
public class ActCommonNews extends BaseActivity implements ViewPager.OnPageChangeListener, NewsView {

    @Inject
    public NewsPresenter presenter;
    public SmartTabLayout mHomeTabLayout;
    public MainViewPager mHomeViewPager;

    public Activity getContext() {
        return this;
    }

    @Override
    public void onIntent() {

    }

    /**
     * Needs mHomeTabLayout and mHomeViewPager already found, so it is only called from initView
     * after the findViewById calls.
     */
    public final void setupTabs() {

        Bundle notice = new Bundle();
        notice.putInt("KEY_NEWS_TYPE", 1);
        Bundle alarm = new Bundle();
        alarm.putInt("KEY_NEWS_TYPE", 2);

        // The pager is built with a single FragCommonNews page whose argument sets KEY_NEWS_TYPE
        // to 1, titled by common_pub_message.
        FragmentPagerItems.Creator builder = FragmentPagerItems.with(this);
        builder.add(R.string.common_pub_message, FragCommonNews.class, notice);
        FragmentPagerItems pages = builder.create();
        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getSupportFragmentManager(), pages);
        mHomeViewPager.setAdapter(adapter);
        mHomeViewPager.setScanScroll(true);
        // The tab layout is bound after the adapter is set, since SmartTabLayout builds its tabs
        // from the pager's adapter.
        mHomeTabLayout.setViewPager(mHomeViewPager);
        // Set through the tab layout, which passes the pager's page events on to this activity.
        mHomeTabLayout.setOnPageChangeListener(this);
    }

    @Override
    public void initBar() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568).init();
        mBarBuilder.setTitle(getString(R.string.common_msg_title))
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build();
    }

    @Override
    public void initView() {
        // Both views come from act_common_msg_list, so setContentView must already have run.
        mHomeTabLayout = findViewById(R.id.stl_common_msg_top);
        mHomeViewPager = findViewById(R.id.vp_common_msg);
        setupTabs();
    }


    @Override
    public void setRequestReturn(Object data) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_msg_list);
        // Binds the presenter before the views are built; this screen does not start any request
        // itself.
        presenter.takeView(this);
        initView();
        initBar();
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
