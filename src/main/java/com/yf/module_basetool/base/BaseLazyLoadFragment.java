/*
 * Base fragment that folds Android's separate visibility signals into one visible/invisible state:
 * setUserVisibleHint from pagers, onHiddenChanged from show/hide, and onResume/onPause. Subclasses
 * use that state to load lazily in onFragmentFirstVisible and to react in onFragmentResume and
 * onFragmentPause. Every signal goes through dispatchUserVisibleHint, which drops repeats, holds a
 * child back while its BaseLazyLoadFragment parent is invisible, and forwards the change to
 * visible BaseLazyLoadFragment children. The inflated view is kept in rootView. onDestroyView
 * detaches the presenter, resets the first-visible flag and unregisters the network observer
 * created in onCreateView.
 */
package com.yf.module_basetool.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yf.module_basetool.R;
import com.yf.module_basetool.utils.networkutil.NetChangeObserver;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.widget.TitleBarHelper;

import java.util.List;

import dagger.android.support.AndroidSupportInjection;
import timber.log.Timber;

public abstract class BaseLazyLoadFragment<T extends IPresenter> extends Fragment implements TitleBarHelper.OnBackListener {

    public TitleBarHelper.Builder mBarBuilder;
    public View rootView = null;
    public T mPresenter;

    public abstract int getLayoutRes();


    /**
     * 初始化View
     */
    public abstract void initView(View view);

    public NetChangeObserver mNetChangeObserver = null;

    /**
     * True until the first visible dispatch; onDestroyView sets it back to true, so a recreated
     * view triggers onFragmentFirstVisible again.
     */
    public boolean mIsFirstVisible = true;
    /**
     * True only between onActivityCreated and onDestroyView. Hints that arrive outside that window
     * are only stored by the framework, and onActivityCreated picks them up.
     */
    public boolean isViewCreated = false;
    /**
     * The last state handed to the subclass callbacks. Dispatch compares against it to drop
     * duplicates, and child fragments read it through isSupportVisible.
     */
    public boolean currentVisibleState = false;


    public abstract BaseLazyLoadFragment getFragment();

    public abstract void initBar();

    /**
     * 用户可见时执行的操作
     *
     * @param isFirstVisible 是否是第一次可见
     */
    public void onFragmentFirstVisible(boolean isFirstVisible) {
    }

    /**
     * 当前Fragment可见的时候执行的操作
     */
    public void onFragmentResume(boolean isFirstVisible) {
    }

    /**
     * 当前Fragment不可见的时候执行的操作
     */
    public void onFragmentPause() {
    }

    /**
     * 获取Fragment类名称
     */
    public String getClassName() {
        return getClass().getSimpleName();
    }

    public void initBaseBar(View view) {
        // The cast requires the host activity to be a BaseActivity; any other host throws
        // ClassCastException here.
        mBarBuilder = new TitleBarHelper.Builder((BaseActivity) getActivity());
        mBarBuilder.setView(view);
        mBarBuilder.setStatusBarTintResource(R.color.transparent);
        mBarBuilder.setOnBackListener(this);
        // initBar runs after the builder has its view, tint and back listener, so subclasses
        // customise a ready builder.
        initBar();
    }


    @Override
    public void onBackClick() {

    }

    /**
     * 将可见状态分发给可见的子Fragment
     *
     * @param visible 是否可见
     */
    private void dispatchChildVisibleState(boolean visible) {
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment child : fragments) {
                // Only children that are themselves not hidden and have a true hint receive the
                // state, so a hidden tab inside this fragment stays invisible when the parent is
                // shown.
                if (child instanceof BaseLazyLoadFragment && isFragmentVisible(child)) {
                    ((BaseLazyLoadFragment) child).dispatchUserVisibleHint(visible);
                }
            }
        }
    }

    private void dispatchUserVisibleHint(boolean isVisibleToUser) {

        // A child of a parent not visible to the user waits; the parent dispatches to it when shown.
        if (isVisibleToUser && isParentInvisible()) {
            return;
        }
        // Repeated signals for the same state stop here, so, for example, onResume after
        // setUserVisibleHint(true) does not fire onFragmentResume twice.
        if (currentVisibleState == isVisibleToUser) {
            return;
        }

        // The state is updated before children are told, so on showing, a child's
        // isParentInvisible check already sees this parent as visible.
        currentVisibleState = isVisibleToUser;

        if (isVisibleToUser) {
            if (mIsFirstVisible) {
                onFragmentFirstVisible(mIsFirstVisible);
            }
            // onFragmentResume receives true on the first visible dispatch and false afterwards,
            // because the flag is cleared only after both callbacks.
            onFragmentResume(mIsFirstVisible);
            mIsFirstVisible = false;
            dispatchChildVisibleState(true);
        } else {
            dispatchChildVisibleState(false);
            onFragmentPause();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Before the view exists, dispatching would reach the callbacks too early, so the hint is
        // only stored by super until onActivityCreated.
        if (isViewCreated) {
            if (isVisibleToUser && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            } else if (!isVisibleToUser && currentVisibleState) {
                dispatchUserVisibleHint(false);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the page the pager marks as current is paused; a fragment already dispatched as
        // invisible has currentVisibleState false and is skipped.
        if (currentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped before the first visible dispatch, which onActivityCreated handles; afterwards,
        // returning from another screen re-dispatches visible.
        if (!mIsFirstVisible) {
            if (isFragmentVisible(this) && !currentVisibleState) {
                dispatchUserVisibleHint(true);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        // As in the activity, injection precedes the framework call.
        AndroidSupportInjection.inject(this);
        ARouter.getInstance().inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The inflated view is reused across view recreations, while the network observer,
        // initView and initBaseBar are set up again on every call.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutRes(), container, false);
        }
        // A new observer is registered each time the view is created, and onDestroyView removes
        // it.
        initNewWorkStatus();
        initView(rootView);
        initBaseBar(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        // Handles a fragment that is already visible when its view exists; a pager page with a
        // false hint waits for setUserVisibleHint(true).
        if (isFragmentVisible(this)){
            dispatchUserVisibleHint(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Timber.d(getClassName() + "-> onDestroyView");
        // The presenter is detached with the view, not when the fragment itself is destroyed.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        isViewCreated = false;
        mIsFirstVisible = true;
        NetChangeObserver.NetStateReceiver.removeRegisterObserver(mNetChangeObserver);
    }

    /**
     * 存在父Fragment且父Fragment不可见
     *
     * @return 是否不可见
     */
    private boolean isParentInvisible() {
        Fragment parentFragment = getParentFragment();
        // False when there is no parent or the parent is not a BaseLazyLoadFragment, so top-level
        // fragments are never held back.
        return parentFragment instanceof BaseLazyLoadFragment && !((BaseLazyLoadFragment) parentFragment).isSupportVisible();
    }

    /**
     * 当前fragment是可见状态
     *
     * @return 是否可见
     */
    private boolean isSupportVisible() {
        return currentVisibleState;
    }

    /**
     * 判断fragment是否可见
     *
     * @param fragment 判断是否可见的fragment
     * @return 是否可见
     */
    private boolean isFragmentVisible(Fragment fragment) {
        // A fragment counts as visible only if no transaction has hidden it and its hint is true;
        // the support library's hint defaults to true outside a pager.
        return !fragment.isHidden() && fragment.getUserVisibleHint();
    }

    /**
     * show/hide 切换时分发可见状态
     *
     * @param hidden 是否隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Show and hide transactions get the same callbacks as pager paging, because both go
        // through the shared dispatch.
        if (hidden) {
            dispatchUserVisibleHint(false);
        } else {
            dispatchUserVisibleHint(true);
        }
    }

    /**
     * 初始化网络状态
     */
    private void initNewWorkStatus() {
        mNetChangeObserver = new NetChangeObserver() {
            @Override
            public void onNetConnected(NetWorkTool.NetworkType type) {
                BaseLazyLoadFragment.this.onNetworkConnected(type);
            }

            @Override
            public void onNetDisConnect() {
                BaseLazyLoadFragment.this.onNetworkDisConnected();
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

    /**
     * get presenter
     *
     * @return presenter
     */
    public abstract T getPresenter();

    /**
     * set presenter
     *
     * @param presenter bind presenter
     */
    public void setPresenter(T presenter) {
        mPresenter = presenter;
    }

}
