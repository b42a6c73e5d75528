/*
 * Shows the settings screen: the app version, links to the agreement and privacy-policy pages, and
 * rows for changing the password, opening account and security, and logging out. mLogonType, read
 * from the route extras, is used throughout. It picks the two web URLs, is forwarded to the
 * password screen, is sent with the logout request, and is stored again when preferences are
 * rebuilt. It also goes back to the logon route. Logout runs in order: confirmation dialog,
 * presenter.logout, then setRequestReturn, which wipes preferences except a few saved values and
 * calls goToLogon to finish every tracked activity.
 */
package com.yf.user_app_common.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import app.common.contract.MinePresenter;
import app.common.contract.MineView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.dialog.CommonSystemDialogFragment;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_basetool.utils.AppActivityManager;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.module_bean.generaluser.mine.FragUserMineBean;
import com.yf.user_app_common.R;

import javax.inject.Inject;

/**
 * 设置页面
 */
@Route(path = "/common/ActCommonSetting")
public class ActCommonMineSetting extends BaseActivity implements MineView {

    /**
     * takeView is called on this in onCreate, so it has to be injected before then.
     */
    @Inject
    public MinePresenter presenter;
    /**
     * Builds the agreement and policy URLs from mLogonType; it is only used inside the click
     * listeners set in initView.
     */
    @Inject
    public HttpApiUrl apiUrl;
    /**
     * Stays 0 as an int field when nothing is assigned; that 0 would then go to the URL getters,
     * the logout call and the stored LOGON_TYPE.
     */
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;
    @Autowired(name = "key2")
    public String key2;
    @Autowired(name = "info")
    public FragUserMineBean mUserInfo;
    /**
     * Replaced with a new dialog on every logout tap, so the listeners below always dismiss the
     * latest one.
     */
    public CommonSystemDialogFragment systemDialog;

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
        mBarBuilder.setTitle(getString(R.string.act_user_mine_setting_title))
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568)
                .build();
    }

    @Override
    public void initView() {
        TextView tvVersionName = findViewById(R.id.tv_version_name);
        // The version name gets a leading v, so for example 2.3.1 is shown as v2.3.1.
        tvVersionName.setText("v" + AppUtil.getAppVersionName(this));

        // Both links open PublicX5WebViewActivity with type 1 and a url extra; they differ only in
        // which apiUrl getter supplies the address.
        findViewById(R.id.txt_protocol).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PublicX5WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                // The URL is built at click time, so it uses whatever mLogonType holds when the
                // user taps.
                bundle.putString("url", apiUrl.getAgreementProtocol(mLogonType));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        findViewById(R.id.txt_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PublicX5WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("url", apiUrl.getPersonPolicyUrl(mLogonType));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before initView, whose findViewById calls depend on this layout.
        setContentView(R.layout.act_user_mine_setting_new);
        presenter.takeView(this);
        initBar();
        initView();
    }

    public void onClickSetting(View view) {
        int viewId = view.getId();
        // The password screen gets the logon type as a plain intent extra named LOGON_TYPE.
        if (viewId == R.id.rl_user_mine_my_password) {//修改登录密码
            startActivity(new Intent(getActivity(), ActCommonUpdatePassword.class).putExtra("LOGON_TYPE", mLogonType));
        } else if (viewId == R.id.btn_outlogin) {//退出登录
            // The four strings are resource texts passed to the dialog factory; the confirm and
            // cancel callbacks below decide what happens next.
            systemDialog = CommonSystemDialogFragment.newInstance(getString(R.string.dialog_sign_out_title), getString(R.string.dialog_sign_out_title_2), getString(R.string.dialog_sign_out_no), getString(R.string.dialog_sign_out_ok));
            FragmentManager mFragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
            mFragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            systemDialog.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {
                @Override
                public void cancelOk() {
                    // The dialog is dismissed before logout is requested; the logon type is sent
                    // as text, so 2 becomes "2".
                    if (systemDialog != null) {
                        systemDialog.dismiss();
                    }
                    //退出登录
                    presenter.logout(mLogonType + "");
                }

                @Override
                public void cancelNo() {
                    if (systemDialog != null) {
                        systemDialog.dismiss();
                    }
                }
            });
            systemDialog.show(mFragmentTransaction, "outapp");
        } else if (viewId == R.id.mReSafe) {//进入账户与安全
            // Opens the account-and-security screen with no extras.
            startActivity(new Intent(getActivity(), ActCommonMineSafe.class));
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public void setRequestReturn(Object data) {
        // The three values are captured before clear() wipes them.
        int logonInType = SPTool.getInt(getContext(), "LOGONIN_TYPE");
        String userMobile = SPTool.getString(getContext(), "SP_LogonMobile", "");
        boolean policyRead = SPTool.getBoolean(getContext(), "SP_POLICY_READ", false);
        // Unlike the account-and-security screen, LOGON_TYPE is written back from mLogonType
        // rather than fixed at 1.
        SPTool.clear(getContext());
        SPTool.put(getContext(), "1", 1);
        SPTool.put(getContext(), "SP_LogonMobile", userMobile);
        SPTool.put(getContext(), "LOGON_TYPE", mLogonType);
        SPTool.put(getContext(), "LOGONIN_TYPE", logonInType);
        SPTool.put(getContext(), "COMMON_IS_FIRST_START_APP", false);
        SPTool.put(getContext(), "SP_POLICY_READ",policyRead);
        goToLogon();
    }

    @Override
    public void setRequestReturn163(Object data) {

    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }


    /**
     * Finishes all tracked activities, blanks the stored password, then opens the logon route with
     * the current mLogonType so the logon screen gets the same type.
     */
    public final void goToLogon() {
        AppActivityManager.getInstance().finishAllActivity();
        SPTool.put(this, "SP_LogonPwd", "");
        ARouter.getInstance().build("/common/ActCommonLogon")
                .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", mLogonType)
                .navigation();
    }
}
