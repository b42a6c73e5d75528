/*
 * Shows one message's title, time and body, all taken from route extras. When the passed read
 * status is not 1, it also asks NewsDetailPresenter to mark the message read. The extras must be
 * in the fields before onCreate runs, because initView renders them right away and the read check
 * uses them straight after.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;

import app.common.contract.NewsDetailPresenter;
import app.common.contract.NewsDetailView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.user_app_common.R;

import javax.inject.Inject;

/**
 * 消息通知详情页面
 */
@Route(path = "/common/ActCommonNewsDetail")
public class ActCommonNewsDetail extends BaseActivity implements  NewsDetailView {

    @Inject
    public NewsDetailPresenter presenter;
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;
    /**
     * Left at 0 when never set, and any value other than 1 causes markNewsRead to be called on
     * open.
     */
    @Autowired(name = "COMMON_NEWS_READ_STATUS")
    public int mNewsStatus;//1经阅读
    /**
     * Passed unchanged, together with mDetailNewsType, to markNewsRead.
     */
    @Autowired(name = "COMMON_NEWS_DETAIL_MESSAGE_ID")
    public String mDetailMessageId;
    @Autowired(name = "COMMON_NEWS_DETAIL_TYPE")
    public String mDetailNewsType;
    /**
     * Raw time text; DataTool.getTimeDataValue formats it before it is displayed.
     */
    @Autowired(name = "COMMON_NEWS_DETAIL_TIME")
    public String mDetailTimeStr;
    @Autowired(name = "COMMON_NEWS_DETAIL_TITLE")
    public String mDetailTitleStr;
    @Autowired(name = "COMMON_NEWS_DETAIL")
    public String mDetailStr;
    public TextView contentText, titleText, timeText;

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onIntent() {

    }


    @Override
    public void initBar() {
        ImmersionBar.with(this)
                .reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568).init();
        mBarBuilder.setTitle(getString(R.string.common_msg_detail_title))
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build();
    }

    @Override
    public void initView() {
        contentText = findViewById(R.id.tv_common_news_detail_content);
        titleText = findViewById(R.id.tv_common_news_detail_title);
        timeText = findViewById(R.id.tv_common_news_detail_title_2);
        titleText.setText(StringUtils.nullStrToEmpty(mDetailTitleStr));
        // The time is formatted first, and only the formatted result goes through nullStrToEmpty.
        timeText.setText(StringUtils.nullStrToEmpty(DataTool.getTimeDataValue(mDetailTimeStr)));
        contentText.setText(StringUtils.nullStrToEmpty(mDetailStr));
        contentText.setMovementMethod(ScrollingMovementMethod.getInstance());//如果有滚动效果则需要加上这一句代码
    }

    @Override
    public void setRequestReturn(Object data) {

    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_msg_list_detail);
        // Bound before the read check below, which calls the presenter.
        presenter.takeView(this);
        initView();
        initBar();
        // Only messages not yet marked read trigger the request; the customer id is read from
        // preferences and sent as text, so 42 becomes "42".
        if (mNewsStatus != 1) {
            presenter.markNewsRead(SPTool.getInt(this, "SP_CustomerId") + "", mDetailNewsType, mDetailMessageId);

        }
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
