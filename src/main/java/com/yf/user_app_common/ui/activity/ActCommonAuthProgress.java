/*
 * Shows the real-name and merchant certification progress. onCreate binds this view to the
 * injected AuthPresenter, builds the bar and the views, then asks for merchant info using the
 * customer id stored in SP. The presenter answers through setRequestReturn, which fills in the
 * labels and decides whether 去认证 shows. dropView in onDestroy pairs with takeView in onCreate.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.account.contract.AuthPresenter;
import app.account.contract.AuthView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_bean.agent.home.MerchantCertificationDataBean;
import com.yf.user_app_common.R;

import javax.inject.Inject;

/**
 * 公共-我的认证: the real-name state the mine page hands over (SP_authState, 1 = not authenticated)
 * and the merchant certification on record: name, masked ID number and review state. While the
 * merchant certification is not submitted (0) or rejected (10), 去认证 opens the certification form.
 */
@Route(path = "/common/ActCommonAuthProgress")
public class ActCommonAuthProgress extends BaseActivity implements AuthView {

    @Inject
    public AuthPresenter presenter;
    @Inject
    public HttpApiUrl apiUrl;

    /**
     * Set from the SP_authState extra by ARouter's injection. Only the value 1 reads as not
     * authenticated; every other value shows as done.
     */
    @Autowired(name = "SP_authState")
    public int mAuthState;

    /**
     * Kept as fields because setRequestReturn fills them after the reply arrives, so initView has
     * to run before any reply.
     */
    public TextView nameView, idNoView, examineView;
    public View toAuthButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_auth_progress);
        // Attached before the request is sent so the reply has a view to report to.
        presenter.takeView(this);
        initBar();
        initView();
        // The stored int id is turned into a string by concatenation, so 1024 becomes "1024".
        presenter.requestMerchantInfo("" + SPTool.getInt(this, "SP_CustomerId"));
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
        mBarBuilder.setTitle(getString(R.string.common_auth_progress_title))
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build();
    }

    @Override
    public void initView() {
        TextView authStateView = findViewById(R.id.tv_auth_progress_auth_state);
        // For example, 1 shows the not-authenticated text, while 0 or 2 shows the done text.
        authStateView.setText(mAuthState == 1 ? R.string.common_auth_state_not : R.string.common_auth_state_done);
        nameView = findViewById(R.id.tv_auth_progress_name);
        idNoView = findViewById(R.id.tv_auth_progress_id_no);
        examineView = findViewById(R.id.tv_auth_progress_examine_state);
        toAuthButton = findViewById(R.id.btn_auth_progress_to_auth);
        // Opens the certification form with the stored logon type, which defaults to 1, and
        // finishes this screen so it is no longer on the back stack.
        toAuthButton.setOnClickListener(v -> {
            ARouter.getInstance().build("/common/ActCommonAuth")
                    .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                    .withInt("LOGON_TYPE", SPTool.getInt(this, "LOGON_TYPE", 1))
                    .navigation();
            finish();
        });
    }

    @Override
    public void setRequestReturn(Object result) {
        // Results of any other type are ignored, and the labels keep their current text.
        if (result instanceof MerchantCertificationDataBean) {
            MerchantCertificationDataBean bean = (MerchantCertificationDataBean) result;
            nameView.setText(StringUtils.nullStrToEmpty(bean.getRealName()));
            idNoView.setText(StringUtils.nullStrToEmpty(DataTool.formatIDCardNo(bean.getIdCard())));
            int examineState = bean.getExamineState();
            // Review states 1, 2 and 10 each get their own text. Any other value, 0 included,
            // falls to the state_0 text. A value of 5, for instance, shows the state_0 text but
            // keeps the button hidden.
            if (examineState == 1) {
                examineView.setText(R.string.common_examine_state_1);
            } else if (examineState == 2) {
                examineView.setText(R.string.common_examine_state_2);
            } else if (examineState == 10) {
                examineView.setText(R.string.common_examine_state_10);
            } else {
                examineView.setText(R.string.common_examine_state_0);
            }
            // Only state 0 (not submitted) and state 10 (rejected) allow a new submission, so the
            // button is shown for those two alone.
            toAuthButton.setVisibility(examineState == 0 || examineState == 10 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setError(String error) {
        // An error is only toasted; the labels and the button keep whatever state they had.
        ToastTool.showToastShort(error);
    }

    /**
     * Left empty because the presenter comes from injection.
     */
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
