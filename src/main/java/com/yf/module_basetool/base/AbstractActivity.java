package com.yf.module_basetool.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.yf.module_basetool.utils.networkutil.NetWorkTool;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import javax.inject.Inject;

/**
 * A screen with an injected presenter (action). After BaseActivity's set-up it shows
 * getLayoutId(), hands itself to the presenter, then runs initBar, initView and initData in that
 * order; the presenter lets the screen go in onDestroy. Fragments it hosts are injected through
 * its own injector.
 *
 * @param <T> the presenter type
 */
public abstract class AbstractActivity<T extends BasePresenter> extends BaseActivity implements HasSupportFragmentInjector {

    @Inject
    public T action;

    @Inject
    public DispatchingAndroidInjector<Fragment> supportFragmentInjector;

    public abstract int getLayoutId();

    public abstract void initData();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        action.takeView(this);
        initBar();
        initView();
        initData();
    }

    @Override
    public void onDestroy() {
        action.dropView();
        super.onDestroy();
    }

    @Override
    public AndroidInjector<Fragment> supportFragmentInjector() {
        return supportFragmentInjector;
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
