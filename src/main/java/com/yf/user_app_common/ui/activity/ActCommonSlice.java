/*
 * Sends the user from this screen to the liveness check in LiveActivity once storage and camera
 * permissions are granted, passing along identity details it received in its own intent.
 * openLiveActivity configures a Bulider with the licence and a list of liveness actions, starts
 * LiveActivity, then subscribes to RxBus2 so that a result with status 209 closes this screen. The
 * licence is also copied into the static Bulider.licence on every resume. onDestroy drops the
 * presenter view and disposes the bus subscription.
 */
package com.yf.user_app_common.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import app.account.contract.PersonalPresenter;
import app.account.contract.PersonalView;

import cn.cloudwalk.libproject.Bulider;
import cn.cloudwalk.libproject.LiveActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.event.RxBus2;
import com.yf.module_basetool.event.bean.RxResultBean;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.user_app_common.R;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ActCommonSlice extends BaseActivity implements PersonalView {

    @Inject
    public PersonalPresenter presenter;

    /**
     * Passed to setLicence when the liveness screen is built, and copied into the static
     * Bulider.licence in onResume.
     */
    public String licence = "YOUR_CLOUDWALK_LICENCE";

    /**
     * The subscription that closes this screen on status 209; disposed in onDestroy.
     */
    public Disposable closeDisposable;

    @Override
    public void initBar() {
        ImmersionBar.with(this).reset().fitsSystemWindows(true).keyboardEnable(false).statusBarDarkFont(false).init();
    }

    @Override
    public void initView() {
        ImageView mImage = findViewById(R.id.btn_common_slice_back);
        ImageView mImageSlice = findViewById(R.id.btn_common_slice_sound);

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

    /**
     * Back finishes the screen, and the live button requests the three permissions together.
     * RxPermissions emits a single Boolean that is true only when all of them are granted, so
     * refusing any one shows the not-granted toast and LiveActivity is not opened.
     */
    public void onClickSlice(View view) {
        if (view.getId() == R.id.btn_common_slice_back) {
            finish();
        } else if (view.getId() == R.id.tv_common_to_live) {
            RxPermissions rxPermissions = new RxPermissions(this);
            rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) throws Exception {
                    if (granted) {
                        openLiveActivity();
                    } else {
                        ToastTool.showToastShort(getContext().getResources().getString(R.string.common_permission_not));
                    }
                }
            });

        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_common_slice);
        // Attaches this screen to the presenter; onDestroy detaches it with dropView.
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void setRequestReturn(Object model) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    public Activity getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
        if (closeDisposable != null) {
            closeDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from LiveActivity, so the static licence is
        // set again each time the screen is shown.
        Bulider.licence = licence;
    }

    public final void openLiveActivity() {

        // liveness action ids
        List<Integer> actionList = new ArrayList<Integer>();
        actionList.add(1005);
        actionList.add(1000);
        actionList.add(1001);
        actionList.add(1004);

        // The action ids and the numbers given to setLives and setLiveTime are handed to the
        // library as they stand; front-hack checking is switched on, and server-side liveness and
        // the result page are switched off.
        new Bulider()
                .setLicence(licence)
                .isFrontHack(true)
                .isServerLive(false)
                .isResultPage(false)
                .setPublicFilePath(Bulider.publicFilePath)
                .setLives(actionList, 3, true, false, 2)
                .setLiveTime(8);

        Intent intent = new Intent();
        // Each identity extra is copied from this screen's intent by key; a missing extra is
        // forwarded as null.
        intent.putExtra("name", getIntent().getStringExtra("name"));
        intent.putExtra("idCard", getIntent().getStringExtra("idCard"));
        intent.putExtra("mAddress", getIntent().getStringExtra("mAddress"));
        intent.putExtra("frontPath", getIntent().getStringExtra("frontPath"));
        intent.putExtra("backPath", getIntent().getStringExtra("backPath"));
        intent.putExtra("holdPath", getIntent().getStringExtra("holdPath"));
        intent.putExtra("expiryDateBegin", getIntent().getStringExtra("expiryDateBegin"));
        intent.putExtra("expiryDateEnd", getIntent().getStringExtra("expiryDateEnd"));

        intent.setClass(ActCommonSlice.this, LiveActivity.class);
        startActivity(intent);
        // Subscribes after LiveActivity is started. Each call replaces the subscription of the
        // previous one.
        if (closeDisposable != null) {
            closeDisposable.dispose();
        }
        closeDisposable = RxBus2.getDefault().toFlowable(RxResultBean.class)
                .subscribe(new Consumer<RxResultBean>() {
                    @Override
                    public void accept(RxResultBean rxResultBean) throws Exception {
                        // Only status 209 closes this screen. Any other status on the bus is
                        // ignored, and the subscription stays open until the next openLiveActivity
                        // call or onDestroy.
                        if (rxResultBean.status == 209) {
                            finish();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // With this handler, an error ends the bus stream silently instead of reaching
                    // RxJava's global error handler; after that, status 209 no longer closes the
                    // screen.
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

}
