/*
 * Shows the result of a merchant certification review and sends the user onward from it. The
 * review state is held in examineState, which is filled from a stored value in initView and from
 * the launching intent in onIntent. initData then picks the image, texts and button label for
 * state 1, 2 or 10. The button and the title bar's next action both go to the home path for every
 * state except 10; for state 10 the button opens the certification route again.
 */
package com.yf.module_app_generaluser.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.activity.home.ActUserMainHome;
import com.yf.module_basetool.base.BaseAbstractActivity;
import com.yf.module_basetool.utils.AppActivityManager;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.widget.TitleBarHelper;

public class MerchantCertificationStateActivity extends BaseAbstractActivity implements
        View.OnClickListener, TitleBarHelper.OnNextListener {

    /**
     * Intent extra key that onIntent reads the review state from; callers put an int under it.
     */
    public static final String CHECK_TYPE = "CHECK_TYPE";
    public ImageView stateImage;
    public TextView tipsText,titleText;
    public Button homeButton;

    /**
     * 审核状态：1 成功，2 审核中，10 失败
     */
    public int examineState;

    @Override
    public int getLayoutId() {
        return R.layout.user_activity_merchant_certification_state;
    }

    @Override
    public void initBar() {
        ImmersionBar.with(this).reset().navigationBarColor(R.color.white).statusBarColor(R.color.color_007568).init();
        mBarBuilder
                .setTitle(getString(R.string.act_main_home_shanghu))
                .setBack(false)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build();
    }

    @Override
    public void initData() {
        // Needs initView to have run first, since all four views are looked up there. Any state
        // other than 1, 2 or 10, including the default 0, leaves the layout's own image and texts
        // unchanged.
        if(examineState == 1){      // 1：成功
            stateImage.setImageResource(R.drawable.common_img_auth_result_success);
            tipsText.setText(getString(R.string.act_merchant_certification_sucess));
            titleText.setText(getString(R.string.act_merchant_certification_sucess));
            homeButton.setText(getString(R.string.act_merchant_certification_btn));
        }else if(examineState == 2){     // 2：审核中
            stateImage.setImageResource(R.drawable.user_home_merchant_review);
            tipsText.setText(getString(R.string.act_merchant_certification_todo));
            titleText.setText(getString(R.string.act_merchant_certification_todo));
            homeButton.setText(getString(R.string.act_merchant_certification_btn));
        }else if(examineState == 10){     // 10：失败
            stateImage.setImageResource(R.drawable.user_home_merchant_review_failed_new);
            tipsText.setText(getString(R.string.act_merchant_certification_failed));
            titleText.setText(getString(R.string.act_merchant_certification_failed));
            homeButton.setText(getString(R.string.act_merchant_certification_retry));
        }
    }

    @Override
    public void initView() {
        titleText = findViewById(R.id.mText_title);
        stateImage = findViewById(R.id.user_home_merchant_review_state);
        tipsText = findViewById(R.id.user_home_merchant_review_tips);
        homeButton = findViewById(R.id.btn_goback_home_ok);
        homeButton.setOnClickListener(this);

        // Falls back to 0 when nothing is stored under the key. onIntent also assigns this field,
        // so the value initData sees depends on which of the two the base class calls later.
        examineState = SPTool.getInt(this, "SP_EXAMINE_STATE" , 0);
    }

    @Override
    public void onClick(View view) {
        // Only state 10 reopens certification, passing LOGON_TYPE 1 with a slide-in transition,
        // and then closes this screen. States 1, 2 and any other value take the home path.
        if(examineState == 10){
            // 审核失败，重新进入认证页面
            ARouter.getInstance().build("/user/ActUserMain")
                    .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                    .withInt("LOGON_TYPE",1)
                    .navigation();
            finish();
        }else{
            //审核通过、审核中，跳转到APP首页
            AppActivityManager.getInstance().finishAllActivityByWhitelist(ActUserMainHome.class);
        }
    }

    @Override
    public void onIntent() {
        super.onIntent();
        Intent intent = getIntent();
        // Without an intent, the field keeps whatever value it already held.
        if (intent == null) {
            return;
        }
        examineState = intent.getIntExtra(CHECK_TYPE, 0);
    }

    @Override
    public void onNextClick() {
        // Unlike the button, state 10 here only closes this screen and does not open the
        // certification route.
        if(examineState == 10){
            finish();
        }else{
            //审核通过、审核中，跳转到APP首页
            AppActivityManager.getInstance().finishAllActivityByWhitelist(ActUserMainHome.class);
        }
    }
}
