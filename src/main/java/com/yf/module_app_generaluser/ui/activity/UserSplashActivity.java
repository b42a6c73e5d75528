/*
 * Splash screen that sends the user either to the login page or to the main page, and on the login
 * path first makes sure the privacy policy has been accepted. initData starts the login check, and
 * the SplashView callbacks startLoginPage and startMainPage are the two outcomes. The login path
 * reads the "SP_POLICY_READ" preference and shows the privacy dialog until the user accepts it.
 * Logging, the web view core and crash reporting are set up through initBugly5 only on the login
 * path. initBugly5 is guarded by the static BaseApplication.initbgy flag, so the setup runs once
 * and later calls skip it. The policyType field picks which policy and agreement URLs the dialog
 * and its links load.
 */
package com.yf.module_app_generaluser.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.PatternFlattener;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import module.generaluser.mvp.presenter.SplashPresenter;
import app.contract.SplashView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.AbstractActivity;
import com.yf.module_basetool.base.BaseApplication;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.dialog.PrivacyDialogFragment;
import com.yf.module_basetool.http.request.HttpApiUrl;
import com.yf.module_basetool.log.tree.DefaultLogTree;
import com.yf.module_basetool.log.tree.XLogTree;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;

import javax.inject.Inject;

import timber.log.Timber;

public class UserSplashActivity extends AbstractActivity<SplashPresenter> implements SplashView {
    @Inject
    public HttpApiUrl httpApiUrl;
    public PrivacyDialogFragment privacyDialog;
    /**
     * Passed to every httpApiUrl lookup and to the dialog, so the policy URL and the agreement URL
     * both come from the same type, here 1.
     */
    public int policyType = 1;


    @Override
    public int getLayoutId() {
        return R.layout.user_activity_splash;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        // Starts the login check. The routing then happens in startLoginPage or startMainPage, the
        // two SplashView callbacks below.
        action.checkLogin();
    }

    @Override
    public void initBar() {
        ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.white)
                .navigationBarColor(R.color.color_007568).statusBarDarkFont(true, 0.2f).init();
    }

    /**
     * initLog runs first so that the Timber trees are planted before initX5WebView and initBugly
     * write their own Timber messages. Clearing the flag afterwards makes any second call, from
     * startLoginPage or cancelOk, do nothing.
     */
    public void initBugly5() {
        if (BaseApplication.initbgy) {
            initLog();
            initX5WebView();
            initBugly();
            BaseApplication.initbgy = false;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBar();
        // Stores the int 1 under the preference key "1" on every creation of this screen.
        SPTool.put(this, "1", 1);
    }

    @Override
    public void startLoginPage() {
        // The flag defaults to false, so a first launch, or any launch after the user declined,
        // shows the dialog instead of navigating.
        if (!SPTool.getBoolean(this, "SP_POLICY_READ", false)) {
            showPrivacyDialog();
        } else {
            initBugly5();
            // Opens the login route with LOGON_TYPE 1. finish() removes the splash from the back
            // stack, so pressing back does not return here.
            ARouter.getInstance().build("/common/ActCommonLogon").withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                    .withInt("LOGON_TYPE", 1).navigation();
            finish();
        }
    }

    @Override
    public void startMainPage() {
        // The main-page path navigates directly and does not call initBugly5.
        ARouter.getInstance().build("/user/ActUserMain").withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                .withInt("LOGON_TYPE", 1).navigation();
        finish();
    }

    public final void showPrivacyDialog() {
        // Dismisses any dialog still showing so two privacy dialogs never stack.
        if (privacyDialog != null) {
            privacyDialog.dismiss();
        }
        privacyDialog = PrivacyDialogFragment.newInstance(httpApiUrl.getPersonPolicyUrl(policyType), policyType);
        final FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        privacyDialog.setOnCancelClick(new PrivacyDialogFragment.OnCancelClick() {

            // Opens the agreement page in the web view on top of this screen. The dialog is not
            // dismissed, so the user comes back to it.
            @Override
            public void cancelFWXY(View v) {
                Intent intent = new Intent(UserSplashActivity.this, PublicX5WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("url", httpApiUrl.getAgreementProtocol(policyType));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            @Override
            public void cancelYS() {
                Intent intent = new Intent(UserSplashActivity.this, PublicX5WebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                bundle.putString("url", httpApiUrl.getPersonPolicyUrl(policyType));
                intent.putExtras(bundle);
                startActivity(intent);
            }

            // Runs the same steps as the accepted branch of startLoginPage, but also persists
            // acceptance so later launches skip the dialog.
            @Override
            public void cancelOk() {
                if (privacyDialog != null) {
                    privacyDialog.dismiss();
                    privacyDialog = null;
                }
                initBugly5();
                SPTool.put(UserSplashActivity.this, "SP_POLICY_READ", true);
                ARouter.getInstance().build("/common/ActCommonLogon").withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                        .withInt("LOGON_TYPE", 1).navigation();
                finish();
            }

            @Override
            public void cancelNo() {
                // Declining stores false and closes the splash without navigating, so the next
                // launch asks again.
                SPTool.put(UserSplashActivity.this, "SP_POLICY_READ", false);
                finish();
            }
        });
        privacyDialog.show(ft, "tipdialog");
    }

    public final void initBugly() {
        Timber.i("initBugLy 初始化");
        Context context = getApplicationContext();
        String packageName = context.getPackageName();
        String processName = AppUtil.getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Log upload is enabled only when running in the app's main process, or when the process
        // name cannot be found (null).
        strategy.setBuglyLogUpload(processName == null || processName.equals(packageName));
        // The report delay of 20000 ms is 20 seconds after initialization.
        strategy.setAppReportDelay(20000);
        CrashReport.setIsDevelopmentDevice(context, false);
        CrashReport.initCrashReport(context, CommonConst.BUGLY_APP_ID, false, strategy);
    }

    public final void initX5WebView() {
        Timber.i("initX5WebView 初始化");
        // The callback only logs whether the X5 core is in use; nothing waits on it.
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {
            @Override
            public void onCoreInitFinished() {
            }

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                Timber.d("x5 onViewInitFinished is :" + isX5Core);
            }
        });
    }

    /* 初始化日志库 */
    public void initLog() {

        // The console logger shows no thread info and no stack lines (method count 0), tagged
        // "JFLog".
        final PrettyFormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(0)
                .tag("JFLog")
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy));
        final LogConfiguration config = new LogConfiguration.Builder()
                .logLevel(Log.DEBUG)
                .tag("JFLog")
                .build();

        final String baseDir = "/sdcard/jf/log/agent/";

        final FilePrinter.Builder builder = new FilePrinter.Builder(baseDir);
        builder.fileNameGenerator(new DateFileNameGenerator());
        builder.backupStrategy(new NeverBackupStrategy());
        // logs older than seven days
        builder.cleanStrategy(new FileLastModifiedCleanStrategy(1000L * 60 * 60 * 24 * 7));
        builder.fileNameGenerator(new DateFileNameGenerator());
        // Each line is written as date and time, level, tag and message, for example "2020/01/02
        // 03:04:05 D|JFLog: text".
        builder.flattener(new PatternFlattener("{d yyyy/MM/dd HH:mm:ss} {l}|{t}: {m}"));
        final Printer appender = builder.build();
        XLog.init(config, new Printer[]{appender});
        // From here on every Timber call goes to both trees.
        Timber.plant(new DefaultLogTree(), new XLogTree());
    }

}
