/*
 * Base for the app's activities. onCreate runs Dagger and ARouter injection before the framework
 * call, then builds a default title-bar builder and status-bar style, calls the subclass's
 * onIntent, subscribes to network changes and registers with AppActivityManager. onDestroy undoes
 * the last two steps. Network events reach subclasses through onNetworkConnected and
 * onNetworkDisConnected. Every startActivity and finish routed through this class plays a
 * horizontal slide animation.
 */
package com.yf.module_basetool.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_basetool.R;
import com.yf.module_basetool.utils.AppActivityManager;
import com.yf.module_basetool.utils.networkutil.NetChangeObserver;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.widget.TitleBarHelper;

import dagger.android.AndroidInjection;

public abstract class BaseActivity extends AppCompatActivity implements TitleBarHelper.OnBackListener {

    /**
     * Minimum gap, in milliseconds, that checkIsFast requires between two accepted taps.
     */
    public static final long TIME_INTERVAL = 1500L;
    public long mLastClickTime = 0;

    public NetChangeObserver mNetChangeObserver = null;
    public TitleBarHelper.Builder mBarBuilder;

    public BaseActivity getActivity() {
        return this;
    }

    /**
     * Returns false and records the time only when more than TIME_INTERVAL has passed since the
     * last accepted tap; otherwise it returns true and leaves the time unchanged. For example,
     * with an accepted tap at T, a tap at T+1000 returns true, and a tap at T+1600 returns false
     * and becomes the new T.
     */
    public boolean checkIsFast() {
        long currentTime = System.currentTimeMillis();

        if (currentTime - mLastClickTime > TIME_INTERVAL) {
            mLastClickTime = currentTime;
            return false;
        }

        return true;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so injected fields are already set when the
        // framework restores fragments.
        AndroidInjection.inject(this);
        ARouter.getInstance().inject(this);
        super.onCreate(savedInstanceState);
        // The bar is built before onIntent, so subclasses can rely on mBarBuilder being non-null
        // there.
        initBaseBar();
        onIntent();
        initNetWorkStatus();
        AppActivityManager.getInstance().addActivity(this);
    }

    public void initBaseBar() {
        // A default builder is created only when none exists, so a builder a subclass assigned
        // earlier is kept; the ImmersionBar reset below runs on every call.
        if (mBarBuilder == null) {
            mBarBuilder = new TitleBarHelper.Builder(this);
            mBarBuilder.setOnBackListener(this);
            mBarBuilder.setStatusBarTintResource(R.color.transparent);
        }
        ImmersionBar
                .with(this)
                .reset()
                .navigationBarColor(R.color.app_status_bar_color)
                .init();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppActivityManager.getInstance().removeActivity(this);
        // Removes the observer registered in onCreate, so network callbacks stop reaching this
        // destroyed activity.
        NetChangeObserver.NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
    }

    /**
     * 返回
     */
    @Override
    public void onBackClick() {
        finish();
    }

    /**
     * 处理 Intent 数据，获取传递过来的数据
     */
    public abstract void onIntent();

    public abstract void initView();

    /**
     * 子类重写初始化TitleBar
     */
    public abstract void initBar();

    /**
     * 初始化网络状态
     */
    private void initNetWorkStatus() {
        mNetChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetWorkTool.NetworkType type) {
                BaseActivity.this.onNetworkConnected(type);
            }

            @Override
            public void onNetDisConnect() {
                BaseActivity.this.onNetworkDisConnected();
            }
        };
        NetChangeObserver.NetStateReceiver.registerObserver(mNetChangeObserver);
    }

    /**
     * 网络连接状态(网络连接|断开)
     *
     * @param type 网络类型
     */
    public abstract void onNetworkConnected(NetWorkTool.NetworkType type);

    /**
     * 网络连接状态(网络连接|断开)
     */
    public abstract void onNetworkDisConnected();

    @Override
    public void finish() {
        super.finish();
        // overridePendingTransition takes effect only right after finish or startActivity, so
        // every finish, including the one from onBackClick, slides out.
        overridePendingTransitionExit();
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Same rule as finish: the enter slide must follow the start call directly.
        overridePendingTransitionEnter();
    }

    /**
     * 进入动画
     */
    public void overridePendingTransitionEnter() {
        overridePendingTransition(R.anim.slide_form_right, R.anim.slide_to_left);
    }

    /**
     * 退出动画
     */
    public void overridePendingTransitionExit() {
        overridePendingTransition(R.anim.slide_form_left, R.anim.slide_to_right);
    }
}
