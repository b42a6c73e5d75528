/*
 * Shows the account-and-security screen, where a user can confirm a prompt that asks MinePresenter
 * to cancel the account. The prompt is offered only while the stored SP_USER_State is not 13.
 * initView and setRequestReturn163 set the same pair of views from that state value: text is shown
 * for 13, the image otherwise. onCreate binds the presenter before any tap can reach it. Replies
 * come back through two callbacks: setRequestReturn163 stores 13 and switches the views, and
 * setRequestReturn wipes preferences, keeps a few values, then calls goToLogon to close every
 * tracked activity and open the logon route.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import app.common.contract.MinePresenter;
import app.common.contract.MineView;

import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.dialog.LoginDialogFragment;
import com.yf.module_basetool.utils.AppActivityManager;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.user_app_common.R;

import javax.inject.Inject;

/**
 * 账户与安全页面
 */
public class ActCommonMineSafe extends BaseActivity implements MineView {

    /**
     * onCreate calls takeView on this right after super.onCreate, so injection must have filled it
     * by that point.
     */
    @Inject
    public MinePresenter presenter;
    /**
     * Visible only while the stored state is 13; within this class imageCancel is always set to
     * the opposite visibility.
     */
    public TextView textCancel;
    public ImageView imageCancel;
    /**
     * Holds the prompt on screen so showTipDialog can dismiss an earlier one before building
     * another; the OK handler sets it back to null.
     */
    public LoginDialogFragment dialogFragment;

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
        mBarBuilder.setTitle(getString(R.string.act_user_mine_setting_safe))
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build();
    }

    @Override
    public void initView() {
        textCancel = findViewById(R.id.mText_cancel);
        imageCancel = findViewById(R.id.mImage_cancel);
        // The same stored value that onClickSetting reads again on each tap, so the views and the
        // tap behaviour follow one source.
        int userState = SPTool.getInt(getContext(), "SP_USER_State");
        if (userState == 13) {
            textCancel.setVisibility(View.VISIBLE);
            imageCancel.setVisibility(View.GONE);
        } else {
            textCancel.setVisibility(View.GONE);
            imageCancel.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before initView, because its findViewById calls would return
        // null without it and the setVisibility calls would then fail.
        setContentView(R.layout.act_user_mine_setting);
        presenter.takeView(this);
        initBar();
        initView();

    }

    public void onClickSetting(View view) {
        // Only the mReCancel view reacts here; any other view passed in is ignored.
        if (view.getId() == R.id.mReCancel) {
            int userState = SPTool.getInt(getContext(), "SP_USER_State");
            // With state 13 the cancel text is already shown, so no prompt is offered again.
            if (userState != 13) {
                showTipDialog();
            }
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setRequestReturn(Object data) {
        // These three values are read before clear() so they survive the wipe; reading them
        // afterwards would only return the defaults.
        String userMobile = SPTool.getString(getContext(), "SP_LogonMobile", "");
        int logonInType = SPTool.getInt(getContext(), "LOGONIN_TYPE");
        boolean policyRead = SPTool.getBoolean(getContext(), "SP_POLICY_READ", false);
        // Removes every stored preference, then writes back only the saved values and the fixed
        // flags below; LOGON_TYPE is always rewritten as 1 here.
        SPTool.clear(getContext());
        SPTool.put(getContext(), "1", 1);
        SPTool.put(getContext(), "LOGONIN_TYPE", logonInType);
        SPTool.put(getContext(), "SP_LogonMobile", userMobile);
        SPTool.put(getContext(), "LOGON_TYPE", 1);
        SPTool.put(getContext(), "COMMON_IS_FIRST_START_APP", false);
        SPTool.put(getContext(), "SP_POLICY_READ",policyRead);
        goToLogon();
    }

    @Override
    public void setRequestReturn163(Object data) {
        // Persisting the value first means a later initView on this screen shows the same state as
        // the views switched just below.
        SPTool.put(getContext(), "SP_USER_State", 13);
        textCancel.setVisibility(View.VISIBLE);
        imageCancel.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    /**
     * Finishes all activities tracked by AppActivityManager, blanks the stored password, then
     * routes to /common/ActCommonLogon with a slide transition and LOGON_TYPE 1.
     */
    public final void goToLogon() {
        AppActivityManager.getInstance().finishAllActivity();
        SPTool.put(this, "SP_LogonPwd", "");
        ARouter.getInstance().build("/common/ActCommonLogon")
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", 1)
                .navigation();
    }

    /**
     * 未登录 提示登录
     */
    public final void showTipDialog() {
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        // A new dialog is built on every call; the previous one, if any, was dismissed just above.
        dialogFragment = LoginDialogFragment.newInstance("", "", 1, false);
        FragmentManager mFragmentManager = getSupportFragmentManager();
        FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
        mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        dialogFragment.setOnNextClick(new LoginDialogFragment.OnNextClick() {
            @Override
            public void DialogOKNext() {
                // The dialog is dismissed and dropped before the request, so a later showTipDialog
                // call finds no stale reference.
                if (dialogFragment != null) {
                    dialogFragment.dismiss();
                    dialogFragment = null;
                }
                // The outcome is reported back through the MineView callbacks, setRequestReturn
                // and setRequestReturn163.
                presenter.cancelAccount("1");
            }

            @Override
            public void DialogNoNext() {
                dialogFragment.dismiss();
            }
        });
        // Showing through the prepared transaction commits it with the fade transition, under the
        // tag tipdialog.
        dialogFragment.show(mFragmentTransaction, "tipdialog");
    }


}
