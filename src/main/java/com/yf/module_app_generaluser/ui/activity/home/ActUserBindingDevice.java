/*
 * Screen that binds a device, identified by a TUSN number typed or scanned into deviceInput, to
 * the user. Confirming asks for camera and audio permissions, then calls presenter.checkBindFace.
 * Its FaceH5Bean reply either opens a face-verification web page or goes straight to
 * presenter.bindTerminal. The web page's result comes back in onActivityResult, where code "0"
 * leads to bindTerminal. A UserDeviceActBean reply ends in finishBinding, which stores the binding
 * state in preferences and closes the screen. setRequestReturnAlert handles the unbind branch,
 * asking for confirmation first when the bean says so. Each step re-reads deviceInput, so the
 * number sent is whatever the field holds at that moment.
 */
package com.yf.module_app_generaluser.ui.activity.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import app.contract2.BindCardPresenter;
import app.contract2.BindCardView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.Result;
import com.gyf.immersionbar.ImmersionBar;
import com.my.camera.scancamera.activity.ActivityScanerCode;
import com.my.camera.scancamera.interfaces.OnRxScanerListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.base.BaseActivity;
import com.yf.module_basetool.dialog.CommonSystemDialogFragment;
import com.yf.module_basetool.dialog.LoginDialogFragment;
import com.yf.module_basetool.utils.SPTool;
import com.yf.module_basetool.utils.ToastTool;
import com.yf.module_basetool.utils.networkutil.NetWorkTool;
import com.yf.module_basetool.utils.stringutil.StringUtils;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;
import com.yf.module_bean.generaluser.home.FaceH5Bean;
import com.yf.module_bean.generaluser.mine.UserDeviceActBean;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

import timber.log.Timber;

@Route(path = "/user/ActUserBindingDevice")
public class ActUserBindingDevice extends BaseActivity implements BindCardView, View.OnClickListener {
    /**
     * Request code for the face-verification web page, matched in onActivityResult.
     */
    public static final int REQUEST_AUTHOR_CODE = 1111;

    @Autowired(name = "LOGON_TYPE")
    public int mLogonType;

    public EditText deviceInput;
    public ImageView clearIcon;
    public Button confirmButton;
    public CommonSystemDialogFragment systemDialog;
    public LoginDialogFragment loginDialog;


    @Inject
    public BindCardPresenter presenter;

    @Override
    public void onIntent() {
    }

    @Override
    public void initView() {
        deviceInput = findViewById(R.id.edt_user_binding_device_input);
        clearIcon = findViewById(R.id.iv_user_binding_device_input_clear);
        confirmButton = findViewById(R.id.btn_user_binding_device_ok);
        findViewById(R.id.iv_user_binding_device_input_camera).setOnClickListener(this);
        clearIcon.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        deviceInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // The clear icon and the confirm button follow the same rule. Any text shows the icon
            // and enables the button. For example, "" hides the icon and disables the button.
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() > 0) {
                    clearIcon.setVisibility(View.VISIBLE);
                } else {
                    clearIcon.setVisibility(View.GONE);
                }

                if (s.toString().length() > 0) {
                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only this screen's web-page request is handled. The outcome rests on the "code" extra,
        // not on resultCode. With no data nothing happens.
        if (requestCode == REQUEST_AUTHOR_CODE) {
            Timber.i("REQUEST_AUTHOR_CODE");
            if (data != null) {
                String code = data.getStringExtra("code");
                // A code of "0" means verification passed, so the number still in the field is
                // sent for binding. Any other value, or a missing code, shows the failure toast.
                if (code != null && code.equals("0")) {//绑定成功
                    presenter.bindTerminal(deviceInput.getText().toString());
                } else {//绑定失败
                    ToastTool.showToastShort("绑定失败");
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_user_binding_device);
        // The view is attached before initView, so the presenter has its view before any click can
        // reach it.
        presenter.takeView(this);
        initBar();
        initView();
    }

    @Override
    public void onNetworkConnected(NetWorkTool.NetworkType type) {
    }

    @Override
    public void onNetworkDisConnected() {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_user_binding_device_ok) {
            if (StringUtils.isNotEmpty(deviceInput.getText().toString())) {
                // With RxPermissions, granted is true only when both camera and audio are granted.
                // Otherwise the permission-denied toast is shown.
                new RxPermissions(getActivity())
                        .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean granted) throws Exception {
                                if (granted) {
                                    // The input is read again at grant time, not captured before
                                    // the permission prompt.
                                    presenter.checkBindFace(deviceInput.getText().toString());
                                } else {
                                    ToastTool.showToastShort(getContext().getResources().getString(R.string.common_permission_not));
                                }
                            }
                        });
            } else {
                ToastTool.showToastShort("请先输入TUSN号");
            }
        } else if (v.getId() == R.id.iv_user_binding_device_input_camera) {//扫描
            openScanner();
        } else if (v.getId() == R.id.iv_user_binding_device_input_clear) {
            deviceInput.setText("");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.dropView();
        // The scanner listener is static and refers to this activity's views. Clearing it stops
        // the scanner from holding this screen after it is destroyed.
        ActivityScanerCode.setScanerListener(null);
    }

    @Override
    public void setRequestReturn(Object bean) {
        if (bean instanceof UserDeviceActBean) {
            UserDeviceActBean userBean = (UserDeviceActBean) bean;
            finishBinding(userBean.getDepositAmount(), userBean.isBuyVip());
        } else if (bean instanceof FaceH5Bean) {
            FaceH5Bean faceH5Bean = (FaceH5Bean) bean;
            String url = faceH5Bean.getH5Url();
            Timber.i(url);
            // A URL longer than 5 characters counts as a real verification page. For example, an
            // empty string skips verification and binds directly.
            if (url.length() > 5) {//打开人脸认证h5
                openAuthorization(url, faceH5Bean.getOrderNo());
            } else {
                //通知后台绑定
                presenter.bindTerminal(deviceInput.getText().toString());
            }
        }
    }

    @Override
    public void setRequestReturnAlert(Object bean) {
        // An isAlert of "1" asks the user first, showing the record text. Any other value unbinds
        // the current number right away.
        UserDeviceActBean userBean = (UserDeviceActBean) bean;
        if (userBean.getIsAlert().equals("1")) {
            showLoginDialog(userBean.getRecord());
        } else {
            presenter.unbindTerminal(deviceInput.getText().toString());
        }
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    public Activity getContext() {
        return this;
    }

    public void openScanner() {
        new RxPermissions(getActivity())
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            Intent intent = new Intent(getActivity(), ActivityScanerCode.class);
                            // The listener is set before the scanner starts. A successful scan
                            // writes into deviceInput, and that also updates the clear icon and
                            // the confirm button through the text watcher.
                            ActivityScanerCode.setScanerListener(new OnRxScanerListener() {
                                @Override
                                public void onSuccess(String type, Result result) {
                                    deviceInput.setText(result.getText());
                                }

                                @Override
                                public void onFail(String type, String message) {
                                    ToastTool.error("TUSN号扫描失败，请手动输入！");
                                }
                            });
                            startActivity(intent);
                        } else {
                            ToastTool.showToastShort(getContext().getResources().getString(R.string.common_permission_not));
                        }
                    }
                });

    }

    /**
     * 打开人脸认证
     *
     * @param url
     */
    public final void openAuthorization(final String url, final String orderNo) {
        Timber.i("getshouquanShu");
        // Only API 24 (Android 7.0) and above opens the web page. Older systems get a dialog whose
        // confirm button opens the device info settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            new RxPermissions(getActivity())
                    .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean granted) throws Exception {
                            if (granted) {
                                Intent intent = new Intent(getActivity(), PublicX5WebViewActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("url", url);
                                bundle.putString("orderNo", orderNo);
                                // The web view reads url, orderNo and type 3 from these extras.
                                // Its result returns to onActivityResult under
                                // REQUEST_AUTHOR_CODE.
                                bundle.putInt("type", 3);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, REQUEST_AUTHOR_CODE);
                            } else {
                                ToastTool.showToastShort(getContext().getResources().getString(R.string.common_permission_not));
                            }
                        }
                    });

        } else {
            systemDialog = CommonSystemDialogFragment.newInstance("提示",
                    "您的手机系统版本过低，请升级后在尝试", "否", "是");
            final FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            systemDialog.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {
                @Override
                public void cancelNo() {
                    // The null check guards the dismiss. The field is not cleared, so a later call
                    // replaces the dialog with a new instance.
                    if (systemDialog != null) {
                        systemDialog.dismiss();
                    }
                }

                @Override
                public void cancelOk() {
                    if (systemDialog != null) {
                        systemDialog.dismiss();
                    }
                    Intent intent = new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS);
                    startActivity(intent);
                }
            });
            systemDialog.show(fragmentTransaction, "apptip");
        }

    }

    public final void finishBinding(int actAmount, Boolean isBuyVip) {
        ToastTool.showToastShort("绑定成功");
        // An amount of 0 stores 10 under SP_DEVICE_IS_ACT, and any other amount stores 1. For
        // example, 99 gives 1, while the raw 99 goes into SP_DEVICE_ACT_AMOUNT.
        if (actAmount == 0) {
            SPTool.put(getContext(), "SP_DEVICE_IS_ACT", 10);
        } else {
            SPTool.put(getContext(), "SP_DEVICE_IS_ACT", 1);
        }

        SPTool.put(getContext(), "SP_BIND_DEVICE_STATUS", 1);//绑定成功
        SPTool.put(getContext(), "SP_DEVICE_ACT_AMOUNT", actAmount);
        SPTool.put(getContext(), "SP_IS_BY_VIP", isBuyVip);
        finish();
    }

    public final void showLoginDialog(String msgContent) {
        // Dismisses any earlier dialog so only one confirmation is shown at a time.
        if (loginDialog != null) {
            loginDialog.dismiss();
        }
        loginDialog = LoginDialogFragment.newInstance(msgContent,"",3,false);
        final FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        loginDialog.setOnNextClick(new LoginDialogFragment.OnNextClick() {
            @Override
            public void DialogNoNext() {
                if (loginDialog != null) {
                    loginDialog.dismiss();
                }
            }

            @Override
            public void DialogOKNext() {
                // Confirming unbinds the number currently in the field, then closes the dialog.
                // Cancelling only closes it.
                presenter.unbindTerminal(deviceInput.getText().toString());
                if (loginDialog != null) {
                    loginDialog.dismiss();
                }
            }
        });
        loginDialog.show(fragmentTransaction, "binddialog");
    }

    @Override
    public void initBar() {
        // reset() clears the immersion settings left by an earlier screen before applying this
        // screen's colors.
        ImmersionBar.with(this).reset().navigationBarColor(R.color.white).
                statusBarColor(R.color.color_007568).init();
        // mBarBuilder is the title bar builder from the base class, set here with a back button
        // and white text on the brand color.
        mBarBuilder.setTitle(getString(R.string.act_user_binding_device_title)).setBack(true).
                setTitleColor(R.color.white).setBackgroundColor(R.color.color_007568).build();
    }
}
