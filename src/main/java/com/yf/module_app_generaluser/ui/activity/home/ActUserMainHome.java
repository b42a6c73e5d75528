/*
 * Hosts the user's main screen: a pager with three fragments (home, cash desk and account) tied to
 * a bottom RadioGroup, so swiping and tapping keep each other in step. onCreate attaches the
 * presenter, builds the pages through initView, and runs the logging, X5 web core and Bugly
 * crash-report setup once per process, guarded by BaseApplication.initbgy. It then styles the
 * status and navigation bars. An RxBus2 subscription lets other screens show, hide or switch the
 * bottom bar by status code, and onDestroy disposes of it. onActivityResult stores a granted
 * personal-information authorization in shared preferences and routes on to the auth screen.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioGroup;

import app.contract2.NoticePresenter;
import app.contract2.NoticeView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.elvishew.xlog.LogConfiguration;
import com.elvishew.xlog.XLog;
import com.elvishew.xlog.flattener.PatternFlattener;
import com.elvishew.xlog.printer.Printer;
import com.elvishew.xlog.printer.file.FilePrinter;
import com.elvishew.xlog.printer.file.backup.NeverBackupStrategy;
import com.elvishew.xlog.printer.file.clean.FileLastModifiedCleanStrategy;
import com.elvishew.xlog.printer.file.naming.DateFileNameGenerator;
import com.gyf.immersionbar.ImmersionBar;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.smtt.sdk.QbSdk;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.ui.fragment.cash.FragUserMainCash;
import com.yf.module_app_generaluser.ui.fragment.home.FragUserMainHome;
import com.yf.module_app_generaluser.ui.fragment.mine.FragUserMainMine;
import com.yf.module_basetool.adapter.PublicFragmentAdapter;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.base.BaseApplication;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.log.tree.DefaultLogTree;
import com.yf.module_basetool.log.tree.XLogTree;
import com.yf.module_basetool.utils.AppUtil;
import com.yf.module_basetool.utils.CheckUserState;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.TimeUtil;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.widget.MainViewPager;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;

import io.reactivex.disposables.Disposable;
import timber.log.Timber;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

/**
 * 描述：主页面
 */
@Route(path = "/user/ActUserMain")
public class ActUserMainHome extends BaseActivity implements NoticeView {
    public RadioGroup radioGroup;
    public PublicFragmentAdapter pagerAdapter;
    public MainViewPager viewPager;
    /**
     * Captures this activity in a field initializer. The anonymous listeners below use it, because
     * inside them "this" means the listener and not the activity.
     */
    public Activity activity = this;
    /**
     * Mirrors the selected page, 0 to 2. Both the page-change listener and the tab listener write
     * it.
     */
    public int currentIndex;
    @Inject
    public NoticePresenter presenter;

    /**
     * Named to match the "LOGON_TYPE" route extra, which ARouter's Autowired injection fills.
     */
    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;

    /**
     * 授权请求码
     */
    public static final int REQUEST_AUTHOR_CODE = 1111;
    /**
     * The bus subscription of initPages, disposed in onDestroy.
     */
    public Disposable busDisposable;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.act_user_main_home);
        presenter.takeView(this);
        // initView runs first because it creates the pager, the tab listeners and the bus
        // subscription that onDestroy disposes of.
        initView();
        initBar();

        initBugly5();
        Timber.i("initBar22222222222222222222");

        // This bar style holds until onPageSelected restyles the bars for page 0 or page 2.
        ImmersionBar.with(activity)
                .reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init();

        mBarBuilder.setBackgroundColor(R.color.transparent);
        mBarBuilder.setStatusBarTintResource(R.color.transparent);
        mBarBuilder.setBack(true).build();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // busDisposable is assigned in initPages, which runs from onCreate through initView, so
        // the subscription exists by the time the activity is destroyed.
        busDisposable.dispose();
    }

    /**
     * 初始化方法
     */
    public void initBugly5() {
        Timber.i("INITBUGLY,initX5WebView initBugLy: 开始执行初始化判断 ");
        Timber.i("INITBUGLY" + BaseApplication.initbgy);

        // The static flag is cleared after the first pass, so later launches of this activity in
        // the same process skip the setup. Repeating it would plant extra Timber trees and add a
        // second Logger adapter.
        if (BaseApplication.initbgy) {
            initLog();
            initX5WebView();
            initBugly();
            BaseApplication.initbgy = false;
        }
        Timber.i("INITBUGLY,initX5WebView initBugLy: 开始执行初始化已完成 ");
    }


    /**
     * Sets up three log channels. Logger prints to the console with the tag JFLog and without
     * thread or method lines. XLog writes DEBUG-level and higher logs to date-named files under
     * /sdcard/jf/log/agent/. Timber gets two trees planted, so Timber calls reach both.
     */
    public void initLog() {
        //控制台日志输出
        PrettyFormatStrategy logConfig = PrettyFormatStrategy.newBuilder()
                .showThreadInfo(false)
                .methodCount(0)
                .methodOffset(0)
                .tag("JFLog")
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(logConfig));

        //日志级别及 TAG 配置
        LogConfiguration logSettings = new LogConfiguration.Builder()
                .logLevel(Log.DEBUG)
                .tag("JFLog")
                .build();
        //支持输出至文件
        FilePrinter.Builder fileLogBuilder = new FilePrinter.Builder("/sdcard/jf/log/agent/");
        fileLogBuilder.fileNameGenerator(new DateFileNameGenerator());
        fileLogBuilder.backupStrategy(new NeverBackupStrategy());
        // 604800000 ms is 7 × 24 × 60 × 60 × 1000, so any log file last modified longer ago than
        // that is removed.
        fileLogBuilder.cleanStrategy(new FileLastModifiedCleanStrategy(604800000L)); // 文件保存 7 天
        fileLogBuilder.fileNameGenerator(new DateFileNameGenerator());
        // Each file line holds the date and time, the level, the tag and then the message, in that
        // order.
        fileLogBuilder.flattener(new PatternFlattener("{d yyyy/MM/dd HH:mm:ss} {l}|{t}: {m}"));
        Printer filePrinter = fileLogBuilder.build();

        // Only the file printer is passed to XLog, so its output goes to files; console output
        // comes from Logger.
        XLog.init(logSettings, new Printer[]{filePrinter});

        //可扩展自定义多个日志输出通道
        Timber.plant(new DefaultLogTree(), new XLogTree());

    }


    @Override
    public void initBar() {

    }

    /**
     * Tab switching is wired in initPages.
     */
    @Override
    public void initView() {
        // Both views must be found before initPages, which attaches the adapter and listeners to
        // them.
        viewPager = findViewById(R.id.vp_user_home);
        radioGroup = findViewById(R.id.rdg_user_home_bottom);
        initPages();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AppUtil.onKeyDownExit consumes the key it returns true and the event stops here;
        // otherwise normal key handling applies.
        if (AppUtil.onKeyDownExit(keyCode, event, getActivity())) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    /**
     * 初始化页面
     */
    public final void initPages() {
        //根据登录后的用户状态设置是否可滑动，然后初始化viewpager
        if (CheckUserState.getInstance(getActivity()).IsCashName(null, false) &&
                CheckUserState.getInstance(getActivity()).isBindBankCard(null, false) &&
                CheckUserState.getInstance(getActivity()).IsBindDevice(null, false)) {
            // Swiping is enabled only when all three user-state checks pass (cash name, bound bank
            // card and bound device); any failed check disables it, and pages then change only
            // through the tabs or bus events.
            viewPager.setScanScroll(true);
        } else {
            viewPager.setScanScroll(false);
        }
        // The list order fixes the page indices: 0 is the home page, 1 the cash desk and 2 the
        // account page. Both listeners below rely on these indices.
        List<Fragment> fragments = new ArrayList<>();

        FragUserMainHome homePage = new FragUserMainHome();
        FragUserMainCash cash = new FragUserMainCash();
        FragUserMainMine mine = new FragUserMainMine();


        fragments.add(homePage);
        fragments.add(cash);
        fragments.add(mine);

        pagerAdapter = new PublicFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        // Swipes update the tabs here, and the radio group listener below moves the pager for
        // taps, so each side drives the other.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                //底部 tab切换
                switch (position) {
                    case 0:
                        currentIndex = 0;
                        // When the tab actually changes, check fires onCheckedChanged, which
                        // selects the same page again and posts the 211 event, so a swipe also
                        // posts that event.
                        radioGroup.check(R.id.rbt_user_home_bottom1);
                        radioGroup.setVisibility(View.VISIBLE);

                        ImmersionBar.with(activity)
                                .keyboardEnable(false)
                                .statusBarDarkFont(false)
                                .reset()
                                .navigationBarColor(R.color.app_status_bar_color)
                                .init();

                        break;
                    case 1:
                        currentIndex = 1;
                        radioGroup.check(R.id.rbt_user_home_bottom2);
                        radioGroup.setVisibility(View.VISIBLE);
                        // Page 1 keeps whatever bar style the previous page or onCreate left in
                        // place.
                        break;
                    case 2:
                        radioGroup.setVisibility(View.VISIBLE);
                        ImmersionBar.with(activity)
                                .keyboardEnable(false)
                                .statusBarDarkFont(false)
                                .reset()
                                .navigationBarColor(R.color.app_status_bar_color)
                                .init();
                        currentIndex = 2;
                        radioGroup.check(R.id.rbt_user_home_bottom3);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        //bottomNavigationView切换
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // A tap sets the page directly; if the page changes, onPageSelected then re-checks
                // the same button, which raises no second change.
                if (checkedId == R.id.rbt_user_home_bottom1) {
                    currentIndex = 0;
                    viewPager.setCurrentItem(0);
                    // Every tab posts the same status 211 event on every tab change.
                    RxBus2.getDefault().post(new RxResultBean(211, "CARD_PAY"));
                } else if (checkedId == R.id.rbt_user_home_bottom2) {
                    currentIndex = 1;
                    viewPager.setCurrentItem(1);
                    RxBus2.getDefault().post(new RxResultBean(211, "CARD_PAY"));
                } else if (checkedId == R.id.rbt_user_home_bottom3) {
                    currentIndex = 2;
                    viewPager.setCurrentItem(2);
                    RxBus2.getDefault().post(new RxResultBean(211, "CARD_PAY"));
                }
            }
        });

        // 205 显示底部导航并到收银台，206 显示底部导航，207 隐藏底部导航，210 显示底部导航并回到首页
        busDisposable = RxBus2.getDefault().toFlowable(RxResultBean.class)
                .subscribe(rxResultBean -> {
                    // Any status other than 205, 206, 207 or 210 is ignored.
                    switch (rxResultBean.status) {
                        // 205 shows the bar and jumps to the cash desk at index 1, while 210 shows
                        // it and returns to home at index 0. The index order comes from the
                        // fragments list.
                        case 205:
                            radioGroup.setVisibility(View.VISIBLE);
                            viewPager.setCurrentItem(1);
                            break;
                        case 206:
                            radioGroup.setVisibility(View.VISIBLE);
                            break;
                        case 207:
                            // GONE also frees the bar's layout space, unlike INVISIBLE.
                            radioGroup.setVisibility(View.GONE);
                            break;
                        case 210:
                            radioGroup.setVisibility(View.VISIBLE);
                            viewPager.setCurrentItem(0);
                            break;
                        default:
                            break;
                    }

                }, throwable -> {
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Timber.i("requestCode:" + requestCode);
        Timber.i("resultCode:" + resultCode);
        Timber.i("resultCode:222");
        // Only the authorization request code combined with the web activity's RESULT_AUTHORIZED
        // result goes on; any other result is only logged.
        if (requestCode == REQUEST_AUTHOR_CODE && resultCode == PublicX5WebViewActivity.RESULT_AUTHORIZED) {
            Timber.i("个人信息授权成功");
            //SP更改授权状态
            int customerId = SPTool.getInt(getContext(), "SP_CustomerId");
            // Both keys carry the customer id. For id 42, "personal_author_42" is set to true and
            // "personal_author_time_42" to today's eight-digit yyyyMMdd string.
            SPTool.put(getContext(), "personal_author_" + customerId, true);
            String authorTime = TimeUtil.date2String(new Date(), "yyyyMMdd");
            SPTool.put(getContext(), "personal_author_time_" + customerId, authorTime);
            //跳转到基本信息填写界面
            ARouter.getInstance().build("/common/ActCommonAuth")
                    .withTransition(com.yf.module_basetool.R.anim.slide_form_right, com.yf.module_basetool.R.anim.slide_to_left)
                    .withInt("LOGON_TYPE", SPTool.getInt(getActivity(), "LOGON_TYPE"))
                    .navigation();
        }


    }


    /**
     * 初始化X5内核
     */
    public final void initX5WebView() {
        // QbSdk reports the outcome through the callback, which only logs whether the X5 core was
        // loaded; nothing waits for it.
        Timber.i("initX5WebView 初始化");
        // x5内核初始化接口
        QbSdk.initX5Environment(this, new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // x5內核初始化完成的回调
                Timber.d("x5 onViewInitFinished is :" + isX5Core);
            }

            @Override
            public void onCoreInitFinished() {
            }
        });

    }

    /**
     * 初始Bugly
     */
    public final void initBugly() {
        Timber.i("initBugLy 初始化");
        // The application context is used so the SDK does not hold on to this activity.
        Context context = getApplicationContext();
        // 获取当前包名
        String packageName = context.getPackageName();
        // 获取当前进程名
        String processName = AppUtil.getProcessName(android.os.Process.myPid());
        // 设置是否上报 Bugly 日志
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
        // Bugly log upload is switched on only in the main process, where the process name equals
        // the package name, or when the process name cannot be read and comes back null.
        strategy.setBuglyLogUpload(processName == null || processName.equals(packageName));
        // 延迟 20 秒上报
        strategy.setAppReportDelay(20000);
        // Marks this device as a non-development device for crash reporting.
        CrashReport.setIsDevelopmentDevice(context, false);
        // The third argument turns Bugly's debug mode off.
        CrashReport.initCrashReport(context, CommonConst.BUGLY_APP_ID, false, strategy);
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

    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void setPresenter(Object presenter) {

    }
}
