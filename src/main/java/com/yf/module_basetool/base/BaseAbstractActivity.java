package com.yf.module_basetool.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;

import com.yf.module_basetool.utils.AppActivityManager;
import com.yf.module_basetool.widget.TitleBarHelper;

/**
 * A screen without presenter or injection. It reads its intent (onIntent), shows getLayoutId(),
 * then runs initView, initBar and initData in that order; its title bar's back arrow closes it.
 */
public abstract class BaseAbstractActivity extends AppCompatActivity implements TitleBarHelper.OnBackListener {

    public TitleBarHelper.Builder mBarBuilder;

    public abstract int getLayoutId();

    public abstract void initView();

    public abstract void initBar();

    public abstract void initData();

    /**
     * 处理 Intent 数据，获取传递过来的数据
     */
    public void onIntent() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBarBuilder = new TitleBarHelper.Builder(this);
        mBarBuilder.setOnBackListener(this);
        AppActivityManager.getInstance().addActivity(this);
        onIntent();
        setContentView(getLayoutId());
        initView();
        initBar();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppActivityManager.getInstance().removeActivity(this);
    }

    @Override
    public void onBackClick() {
        finish();
    }
}
