/*
 * Shows the user's current paid service. initView looks up four views and asks the presenter for
 * service details, using the customer id stored in shared preferences. setRequestReturn fills the
 * views from the MyVipBean reply. The validity text depends on the reply's state, and the
 * background image, title and price text depend on its amount.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import app.contract2.AddressPresenter;
import app.contract2.AddressView;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.generaluser.home.MyVipBean;

import javax.inject.Inject;

/**
 * description: 我的服务
 */
public class ActUserMainMyVip extends BaseActivity implements AddressView {

    @Inject
    public AddressPresenter presenter;

    public  ImageView bgImage;
    public  TextView timeText;
    public  TextView titleText;
    public  TextView priceText;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_user_main_my_vip);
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
        mBarBuilder.setTitle(getString(R.string.user_value_rights))
                .setBack(true)
                .build();

    }

    @Override
    public void initView() {
        bgImage = findViewById(R.id.iv_my_vip_bg);
        timeText = findViewById(R.id.tv_my_vip_time);
        titleText = findViewById(R.id.tv_content180_title);
        priceText = findViewById(R.id.tv_rights_price);
        // The stored int customer id is sent as a string, for example 42 becomes "42".
        presenter.loadMyVip(SPTool.getInt(this, "SP_CustomerId") + "");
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
        // There is no null or type check here, so the presenter must deliver a non-null MyVipBean.
        MyVipBean bean = (MyVipBean) data;
        int state = bean.getState();

        // Gray is the base color for all three state texts; only the day count gets its own color.
        timeText.setTextColor(Color.parseColor("#999999"));
        // State 11 shows "expired" and state 2 shows "buying"; any other state shows the remaining
        // days.
        if (state == 11) {
            timeText.setText("已过期");
        }else if(state==2){
            timeText.setText("购买中");
        } else {
            // Example: 30 remaining days builds "剩余有效期 <font color='#FA5551'>30</font> 天", so only
            // the number is drawn in the highlight color.
            String txt = "剩余有效期 <font color='#FA5551'>"
                    + String.valueOf(bean.getRemainingDay())
                    + "</font> 天";
            // The two-argument Html.fromHtml exists from API 24 (N); older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Spanned htmlText = Html.fromHtml(txt, Html.FROM_HTML_MODE_LEGACY);
                timeText.setText(htmlText);
            } else {
                Spanned htmlText = Html.fromHtml(txt);
                timeText.setText(htmlText);
            }
        }
        // Only an amount of exactly 15000 selects the "180" image, title and "150" price strings.
        // Any other amount, including 0, falls back to the "90" set.
        if (bean.getAmout() == 15000) {
            //显示数字180的图片

            bgImage.setBackground(getResources().getDrawable(R.drawable.user_img_vip_two));
            titleText.setText(getResources().getString(R.string.user_conflict_content180_title));
            priceText.setText(getResources().getString(R.string.text_price_value150));
        } else {
            bgImage.setBackground(getResources().getDrawable(R.drawable.user_img_vip_one));
            titleText.setText(getResources().getString(R.string.user_conflict_content90_title));
            priceText.setText(getResources().getString(R.string.text_price_value90));
        }

    }
}
