/*
 * Shows the user's devices together with the customer number and real name. An item can be removed
 * after a confirm dialog. onCreate attaches to the presenter, builds the list, shows a loading
 * dialog and calls fetchDeviceInfo. setRequestReturn or setErrorRequest closes the dialog, and a
 * DeviceBean reply fills the two text views and the list. Confirming a delete sends the item's
 * full serial through bindDeviceSn, and its reply in setRequestReturnTwo shows the loading dialog
 * again and fetches anew.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.contract.device.DeviceContract;
import app.contract.device.DeviceManagerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_app_generaluser.R;
import com.yf.module_app_generaluser.adapter.ActUserDeviceManagerAdapter;
import com.yf.module_app_generaluser.ui.activity.mine.ActUserMineDevice;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.dialog.LoginDialogFragment;
import com.yf.module_basetool.http.progress.DialogLoading;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_bean.generaluser.mine.DeviceBean;

import java.util.List;

import javax.inject.Inject;

public class ActUserDeviceManager extends BaseActivity implements DeviceManagerView, View.OnClickListener {
    public RecyclerView recyclerView;
    public ActUserDeviceManagerAdapter deviceAdapter;
    public TextView customerNoView;
    public TextView realNameView;
    /**
     * Last DeviceBean received, null until the first reply. Its data list is the one handed to the
     * adapter, so adapter positions index straight into it when a delete is tapped.
     */
    public DeviceBean device;
    @Inject
    public DeviceContract presenter;
    /**
     * Created lazily and reused for every request. It is closed on each reply, on error, on back
     * and on destroy.
     */
    public DialogLoading loadingDialog;

    public LoginDialogFragment loginDialog;

    @Override
    public void initBar() {
        ImmersionBar.with(ActUserDeviceManager.this)
                .reset()
                .navigationBarColor(R.color.white)
                .statusBarColor(R.color.color_007568)
                .init();
        mBarBuilder.setTitle(getString(R.string.act_user_device_manager_title))
                .setBack(true)
                .setTitleColor(R.color.white)
                .setBackgroundColor(R.color.color_007568).build();
    }

    @Override
    public void initView() {
        realNameView = findViewById(R.id.mText_realName);
        customerNoView = findViewById(R.id.mText_customerNo);
        recyclerView = findViewById(R.id.rec_user_device_manager);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();

    }

    @Override
    public void onIntent() {

    }

    @Override
    public Activity getContext() {
        return this;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {

    }

    @Override
    public void onNetworkDisConnected() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_device_manager);
        presenter.takeView(this);
        initBar();
        initView();
        // Only shows the dialog and fires the fetch. Closing it is left to setRequestReturn or
        // setErrorRequest.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(this, 0);
        }
        loadingDialog.show(ActUserDeviceManager.this, "正在请求,请稍等...");
        presenter.fetchDeviceInfo();
    }

    @Override
    public void setRequestReturn(Object object) {
        if (loadingDialog != null) {
            loadingDialog.close();
        }
        if (object instanceof DeviceBean) {
            device = (DeviceBean) object;
            showDevice(device);
            customerNoView.setText(device.getCustomerNo());
            realNameView.setText(device.getRealName());
        }
    }

    @Override
    public void setErrorRequest(Throwable throwable) {
        if (loadingDialog != null) {
            loadingDialog.close();
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    public final void showDevice(DeviceBean device) {
        List<DeviceBean.Data> dataList = device.getData();
        deviceAdapter.setNewData(dataList);
    }

    public final void initAdapter() {
        deviceAdapter = new ActUserDeviceManagerAdapter(getActivity());
        deviceAdapter.setEmptyView(R.layout.layout_emptyview_jiaoyi, (ViewGroup) recyclerView.getParent());
        recyclerView.setAdapter(deviceAdapter);
        // Any touch on the rel container closes every open slid item. It returns false, so the
        // touch still reaches other handlers.
        findViewById(R.id.rel).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                deviceAdapter.slideManager.closeAll();
                return false;
            }
        });
        deviceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Any item tap opens ActUserMineDevice with no extras, whatever the position.
                Intent intent = new Intent(getActivity(), ActUserMineDevice.class);
                startActivity(intent);
            }
        });
        deviceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Open slid items are closed before any child click is handled, including the
                // delete tap.
                deviceAdapter.slideManager.closeAll();
                if (view.getId() == R.id.mImage_device_delete) {
                    // Takes the serial from the stored DeviceBean at the tapped position rather
                    // than from the adapter.
                    showDeleteDialog(device.getData().get(position).getFullSn());
                }
            }
        });
    }

    public final void showDeleteDialog(final String fullSn) {
        // Dismisses a previous confirm dialog so that only one is shown.
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        loginDialog = LoginDialogFragment.newInstance("", "", 2, true);
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        loginDialog.setOnNextClick(new LoginDialogFragment.OnNextClick() {
            @Override
            public void DialogNoNext() {
                loginDialog.dismiss();
            }

            @Override
            public void DialogOKNext() {
                if (loadingDialog == null) {
                    loadingDialog = new DialogLoading(getActivity(), 0);
                }
                loadingDialog.show(getActivity(), "正在请求,请稍等...");
                // The loading dialog stays up until setRequestReturnTwo fires the refetch and that
                // reply closes it.
                presenter.bindDeviceSn(fullSn);
                loginDialog.dismiss();
            }
        });
        loginDialog.show(fragmentTransaction, "deldev");
    }

    @Override
    public void setRequestReturnTwo(Object requestReturnTwo) {
        // Reuses or creates the loading dialog, then fetches the device list again so the removed
        // item drops out.
        if (loadingDialog == null) {
            loadingDialog = new DialogLoading(this, 0);
        }
        loadingDialog.show(ActUserDeviceManager.this, "正在请求,请稍等...");
        presenter.fetchDeviceInfo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog still shown before the view is detached from the presenter.
        if (loadingDialog != null) {
            loadingDialog.close();
        }
        presenter.dropView();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the loading dialog, but the key still goes on to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (loadingDialog != null) {
                loadingDialog.close();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
