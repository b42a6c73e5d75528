/*
 * Displays a payment QR code for an order created elsewhere. onCreate reads payType, orderNo,
 * redirectUrl and time from the intent, substitutes defaults for a missing order number or time,
 * then renders redirectUrl as a 180dp square QR image, shows the order number and the formatted
 * time text, and picks one of two channel icons. The presenter is attached, but all of its
 * callbacks are empty here.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.contract.MerchantPresenter;
import app.contract.MerchantView;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.utils.CodeUtil;
import com.yf.module_basetool.utils.DisplayUtil;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;

import javax.inject.Inject;

/**
 * 类 名 称：活动 生成二位码
 */
public class PayCodeActivity extends BaseActivity implements MerchantView{
    @Inject
    public MerchantPresenter presenter;
    public ImageView payTypeImage, qrCodeImage;
    public TextView orderText, contentText;
    /**
     * These defaults are replaced in onCreate before initView runs.
     */
    public int payType = 1;
    public String orderNo = "";
    public String redirectUrl = "";
    public String time = "2";

    @Override
    public void initBar() {
        mBarBuilder.setTitle(getString(R.string.act_pay_code_title)).setBack(true)
                .setTitleColor(R.color.white).setBackgroundColor(R.color.color_007568)
                .build();
    }

    @Override
    public void initView() {
        payTypeImage = findViewById(R.id.mImage_pay_code_type);
        orderText = findViewById(R.id.mText_order);
        qrCodeImage = findViewById(R.id.mImage_pay_code);
        contentText = findViewById(R.id.mText_content);

        final int size = DisplayUtil.getInstance().dpToPx(this, 180);
        // When CodeUtil returns null, the image view is hidden instead of left blank.
        Bitmap bitmap = CodeUtil.createImage(redirectUrl, size, size, null);
        if (bitmap != null) {
            qrCodeImage.setVisibility(View.VISIBLE);
            qrCodeImage.setImageBitmap(bitmap);
        } else {
            qrCodeImage.setVisibility(View.GONE);
        }

        orderText.setText("订单号：" + orderNo);
        // The time string is substituted into the act_pay_code_bon format resource.
        contentText.setText(String.format(getString(R.string.act_pay_code_bon), time));

    }

    public final void initData() {
        // 1 selects the al icon and any other value the wx icon; PaypalActivity sends its
        // payMethod here, where 1 means the ali channel.
        if (payType == 1) {
            payTypeImage.setImageResource(R.mipmap.img_pay_code_al);
        } else {
            payTypeImage.setImageResource(R.mipmap.img_pay_code_wx);
        }
    }

    @Override
    public void onIntent() {

    }

    @Override
    @RequiresApi(api = 23)
    public void setRequestReturn(Object bean) {

    }

    @Override
    public void setErrorRequest(Throwable throwable) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
       setContentView(R.layout.act_user_main_paycode);
        presenter.takeView(this);
        initBar();
        // Extras must be read before initView, which uses redirectUrl, orderNo and time;
        // getIntExtra falls back to 1 when payType is absent.
        payType = getIntent().getIntExtra("payType", 1);
        orderNo = getIntent().getStringExtra("orderNo");
        redirectUrl = getIntent().getStringExtra("redirectUrl");
        time = getIntent().getStringExtra("time");
        // Missing order number shows as "1" and missing time as "2"; redirectUrl gets no fallback
        // and may be null.
        orderNo = orderNo == null ? "1" : orderNo;
        time = time == null ? "2" : time;
        initView();
        initData();
    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType networkType) {

    }

}
