/*
 * Gates user actions on integer states cached in local preferences, read through SPTool under keys
 * such as SP_authState, SP_BANK_STATE, SP_BIND_DEVICE_STATUS, SP_DEVICE_IS_ACT and
 * SP_EXAMINE_STATE. A shared singleton holds the current Activity, and each check returns true
 * when the action may go ahead. Otherwise it returns false at once, often after showing a confirm
 * dialog. The button the user later taps reaches the caller through the listener stored for that
 * check, and some confirm buttons open another screen. Callers must call getInstance with their
 * Activity before any check, and a per-check show flag can suppress one dialog.
 */
package com.yf.module_basetool.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import com.yf.module_basetool.R;
import com.yf.module_basetool.constclass.CommonConst;
import com.yf.module_basetool.di.module.HttpModule;
import com.yf.module_basetool.dialog.CommonSystemDialogFragment;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;

import okhttp3.HttpUrl;

/**
 * Holds one show flag, one listener field and one dialog field per check. The merchant review
 * family shares mMerchantDialog, onListenerMerchant and isShowMerchantDialog, so those checks
 * overwrite each other's state.
 */
public class CheckUserState {

    /**
     * Request code used when the authorization web page is started for a result, so the host
     * Activity's onActivityResult will see 1111.
     */
    public static final int REQUEST_AUTHOR_CODE = 1111;

    /**
     * Each flag starts true and is set back to true by its check on most return paths, so setting
     * it to false suppresses the dialog for the next check only.
     */
    public boolean isShowCashNameDialog = true;
    public boolean isShowBindBankCardDialog = true;
    public boolean isShowBindDeviceDialog = true;
    public boolean isShowActDeviceDialog = true;
    public boolean isShowMerchantDialog = true;

    /**
     * Called from the dialog buttons: onSuccess for the confirm button and onCancel for the other
     * one, never from the check's return value itself.
     */
    public interface onCheckUserStateListener {
        void onSuccess();

        void onCancel();
    }

    /**
     * Stores the listener and the one-shot show flag, then runs the plain check. The listener
     * stays in the field, so later calls to the no-argument IsCashName report to it too.
     */
    public boolean IsCashName(onCheckUserStateListener listener, boolean isShowDialog) {
        onListenerCashName = listener;
        this.isShowCashNameDialog = isShowDialog;
        return IsCashName();
    }

    public boolean isBindBankCard(onCheckUserStateListener listener, boolean isShowDialog) {
        onListenerBindBankCard = listener;
        this.isShowBindBankCardDialog = isShowDialog;
        return isBindBankCard();
    }

    public boolean IsBindDevice(onCheckUserStateListener listener, boolean isShowDialog) {
        onListenerBindDevice = listener;
        this.isShowBindDeviceDialog = isShowDialog;
        return IsBindDevice();
    }

    public boolean isActDevice(onCheckUserStateListener listener, boolean isShowDialog) {
        onListenerActDevice = listener;
        this.isShowActDeviceDialog = isShowDialog;
        return isActDevice();
    }

    /**
     * Always passes 0 as isSignActivity, so a pending review shows the read-only dialog rather
     * than a toast.
     */
    public boolean isUserExamineState(onCheckUserStateListener listener, boolean isShowDialog) {
        onListenerMerchant = listener;
        this.isShowMerchantDialog = isShowDialog;
        return checkUserExamineState(0);
    }

    /**
     * Read when the button is clicked, not when the dialog is built, so a listener set after
     * showing still receives the result.
     */
    public onCheckUserStateListener onListenerCashName;
    public CommonSystemDialogFragment mCashNameDialog;

    /**
     * Only an SP_authState of 1 blocks. For example, a stored 1 returns false and shows the
     * dialog, and a stored 0 or 2 returns true with no dialog.
     */
    public boolean IsCashName() {
        if (SPTool.getInt(getActivity(), "SP_authState") == 1) {
            if (isShowCashNameDialog) {
                mCashNameDialog = CommonSystemDialogFragment.newInstance(
                    getActivity().getResources().getString(R.string.common_auth_dialog_title),
                    getActivity().getResources().getString(R.string.common_auth_dialog_content),
                    getActivity().getResources().getString(R.string.common_auth_dialog_no),
                    getActivity().getResources().getString(R.string.common_auth_dialog_ok),
                    false
                );
                // The cast requires the registered Activity to be a FragmentActivity; any other
                // Activity type throws ClassCastException here.
                FragmentTransaction transaction = ((FragmentActivity) getActivity()).getSupportFragmentManager()
                    .beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                mCashNameDialog.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {
                    @Override
                    public void cancelOk() {
                        if (mCashNameDialog != null) {
                            mCashNameDialog.dismiss();
                        }
                        if (onListenerCashName != null) {
                            onListenerCashName.onSuccess();
                        }
                        // After the listener runs, the confirm button also opens the authorization
                        // page for a result.
                        getshouquanShu();
                    }

                    @Override
                    public void cancelNo() {
                        if (mCashNameDialog != null) {
                            mCashNameDialog.dismiss();
                        }
                        if (onListenerCashName != null) {
                            onListenerCashName.onCancel();
                        }
                    }
                });
                // show returns at once, so the method returns false before the user has chosen;
                // the outcome comes only through the listener.
                mCashNameDialog.show(transaction, "authname");
            }
            // Resets the flag whether or not the dialog was shown, which keeps a false passed by
            // the overload to this one call.
            isShowCashNameDialog = true;
            return false;
        } else {
            isShowCashNameDialog = true;
            return true;
        }
    }

    public onCheckUserStateListener onListenerBindBankCard;
    public CommonSystemDialogFragment mBankCardDialog;

    /**
     * Blocks only when the agent level is not 1 and the bank state is 1. For example, level 2 with
     * bank state 1 returns false, while level 1 returns true whatever the bank state is.
     */
    public boolean isBindBankCard() {
        if (SPTool.getInt(getActivity(), "SP_AGENT_LEVEL") != 1 && SPTool.getInt(getActivity(), "SP_BANK_STATE") == 1) {
            if (isShowBindBankCardDialog) {
                mBankCardDialog = CommonSystemDialogFragment.newInstance(
                    getActivity().getResources().getString(R.string.common_bind_bank_dialog_title),
                    getActivity().getResources().getString(R.string.common_bind_bank_dialog_content),
                    getActivity().getResources().getString(R.string.common_bind_bank_dialog_no),
                    getActivity().getResources().getString(R.string.common_bind_bank_dialog_ok),
                    false
                );
                FragmentTransaction transaction = ((FragmentActivity) getActivity()).getSupportFragmentManager()
                    .beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                mBankCardDialog.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {
                    @Override
                    public void cancelOk() {
                        if (mBankCardDialog != null) {
                            mBankCardDialog.dismiss();
                        }
                        if (onListenerBindBankCard != null) {
                            onListenerBindBankCard.onSuccess();
                        }
                        // The confirm button opens the bank card add route with LOGON_USER as the
                        // logon type, after notifying the listener.
                        ARouter.getInstance()
                            .build("/common/ActCommonBankCardAdd")
                            .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                            .withInt("LOGON_TYPE", CommonConst.LOGON_USER)
                            .navigation();
                    }

                    @Override
                    public void cancelNo() {
                        if (mBankCardDialog != null) {
                            mBankCardDialog.dismiss();
                        }
                        if (onListenerBindBankCard != null) {
                            onListenerBindBankCard.onCancel();
                        }
                    }
                });
                mBankCardDialog.show(transaction, "bindbankcard");
            }
            isShowBindBankCardDialog = true;
            return false;
        } else {
            isShowBindBankCardDialog = true;
            return true;
        }
    }

    public CommonSystemDialogFragment mBindDeviceDialog;
    public onCheckUserStateListener onListenerBindDevice;

    /**
     * Passes only when SP_BIND_DEVICE_STATUS is exactly 1. A missing key reads as the default 0,
     * so a user with no stored value is treated as unbound.
     */
    public boolean IsBindDevice() {
        if (SPTool.getInt(getActivity(), "SP_BIND_DEVICE_STATUS", 0) != 1) {
            if (isShowBindDeviceDialog) {
                mBindDeviceDialog = CommonSystemDialogFragment.newInstance(
                    getActivity().getResources().getString(R.string.common_bind_device_dialog_title),
                    getActivity().getResources().getString(R.string.common_bind_device_dialog_content),
                    getActivity().getResources().getString(R.string.common_bind_device_dialog_no),
                    getActivity().getResources().getString(R.string.common_bind_device_dialog_ok)
                );
                FragmentTransaction transaction = ((FragmentActivity) getActivity()).getSupportFragmentManager()
                    .beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                // On confirm, the device binding route is opened and receives the LOGON_TYPE value
                // stored in preferences.
                mBindDeviceDialog.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {
                    @Override
                    public void cancelOk() {
                        if (mBindDeviceDialog != null) {
                            mBindDeviceDialog.dismiss();
                        }
                        if (onListenerBindDevice != null) {
                            onListenerBindDevice.onSuccess();
                        }
                        //绑定设备
                        ARouter.getInstance()
                            .build("/user/ActUserBindingDevice")
                            .withTransition(R.anim.slide_form_right, R.anim.slide_to_left)
                            .withInt("LOGON_TYPE", SPTool.getInt(getActivity(), "LOGON_TYPE"))
                            .navigation();
                    }

                    @Override
                    public void cancelNo() {
                        if (mBindDeviceDialog != null) {
                            mBindDeviceDialog.dismiss();
                        }
                        if (onListenerBindDevice != null) {
                            onListenerBindDevice.onCancel();
                        }
                    }
                });
                mBindDeviceDialog.show(transaction, "binddevice");
            }
            isShowBindDeviceDialog = true;
            return false;
        } else {
            isShowBindDeviceDialog = true;
            return true;
        }
    }

    public CommonSystemDialogFragment mActDeviceDialog;
    public onCheckUserStateListener onListenerActDevice;

    /**
     * Passes only when the stored value is 10. A missing key reads as 1, so the dialog appears
     * until 10 is saved.
     */
    public boolean isActDevice() {
        int deviceActState = SPTool.getInt(getActivity(), "SP_DEVICE_IS_ACT", 1);
        if (deviceActState != 10) {
            if (isShowActDeviceDialog) {
                // A value of 2 shows only a toast and returns before the flag reset below, so a
                // show flag set to false stays false for the next call. When the flag is already
                // false, 2 falls through silently like any other blocked value.
                if (deviceActState == 2) {
                    ToastTool.showToastShort("终端激活中，暂不支持交易");
                    return false;
                }
                // The negative label is null here, unlike the other dialogs, and the confirm
                // handler only dismisses and notifies; it opens no screen.
                mActDeviceDialog = CommonSystemDialogFragment.newInstance(
                    getActivity().getResources().getString(R.string.common_act_device_dialog_title),
                    getActivity().getResources().getString(R.string.common_act_device_dialog_content),
                    null,
                    getActivity().getResources().getString(R.string.common_act_device_dialog_ok)
                );
                FragmentTransaction transaction = ((FragmentActivity) getActivity()).getSupportFragmentManager()
                    .beginTransaction();
                transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                mActDeviceDialog.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {
                    @Override
                    public void cancelOk() {
                        if (mActDeviceDialog != null) {
                            mActDeviceDialog.dismiss();
                        }
                        if (onListenerActDevice != null) {
                            onListenerActDevice.onSuccess();
                        }
                    }

                    @Override
                    public void cancelNo() {
                        if (mActDeviceDialog != null) {
                            mActDeviceDialog.dismiss();
                        }
                        if (onListenerActDevice != null) {
                            onListenerActDevice.onCancel();
                        }
                    }
                });
                mActDeviceDialog.show(transaction, "actdevice");
            }
            isShowActDeviceDialog = true;
            return false;
        } else {
            isShowActDeviceDialog = true;
            return true;
        }
    }

    /**
     * Static and replaced by every getInstance call, so all checks act on whichever Activity
     * registered last.
     */
    public static Activity mActivity;

    private Activity getActivity() {
        return mActivity;
    }

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object
     * to other threads.
     */
    public static volatile CheckUserState instance = null;
    public CommonSystemDialogFragment mMerchantDialog;
    public onCheckUserStateListener onListenerMerchant;

    /**
     * Builds an intent for the web view Activity and starts it for a result on the current
     * Activity with REQUEST_AUTHOR_CODE.
     */
    private void getshouquanShu() {
        //加载授权书
        Intent intent = new Intent(getActivity(), PublicX5WebViewActivity.class);
        Bundle bundle = new Bundle();
        // The server origin comes from HttpModule, and String.format then fills any %s
        // placeholders in that string with empty strings; with no placeholders, the extra
        // arguments are ignored.
        bundle.putString("url", String.format(HttpModule.serverOrigin(HttpUrl.get("https://api.example/api-web-srv//html/dbqAuth.html")).toString(), "", ""));
        // The type value 4 and the title from resources go to the web view through the same bundle
        // as the url.
        bundle.putInt("type", 4);
        bundle.putString("title", getActivity().getString(R.string.base_author_protocol));
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent, REQUEST_AUTHOR_CODE);
    }

    /**
     * Sets the Activity before the null check, so every call updates it, even when the instance
     * already exists. Only the first call creates the object, under a class lock.
     */
    public static CheckUserState getInstance(Activity activity) {
        mActivity = activity;
        if (instance == null) {
            synchronized (CheckUserState.class) {
                if (instance == null) {
                    instance = new CheckUserState();
                }
            }
        }
        return instance;
    }

    /**
     * True for levels up to 3, and canSetParams is true from 3 up, so level 3 satisfies both.
     */
    public boolean isOrgan() {
        int level = SPTool.getInt(mActivity, "SP_AGENT_LEVEL");
        return level <= 3;
    }

    public int getAgentLevel() {
        return SPTool.getInt(mActivity, "SP_AGENT_LEVEL");
    }

    public boolean canSetParams() {
        return SPTool.getInt(mActivity, "SP_AGENT_LEVEL") >= 3;
    }


    /**
     * Same result as isBindBankCard by De Morgan's law: level 1 or a bank state other than 1 gives
     * true. It shows no dialog and leaves the flag as it is.
     */
    public boolean isBindBankCardWithoutDialog() {
        return SPTool.getInt(getActivity(), "SP_AGENT_LEVEL") == 1 ||
            SPTool.getInt(getActivity(), "SP_BANK_STATE") != 1;
    }

    /**
     * SP_EXAMINE_STATE reads 0 when missing. 0 shows the merchant dialog and 1 passes. 2 shows a
     * read-only dialog when isSignActivity is 0 and a toast otherwise. 10 shows a rejection
     * dialog, and any other value returns false without resetting the show flag.
     */
    public boolean checkUserExamineState(final int isSignActivity) {
        int state = SPTool.getInt(getActivity(), "SP_EXAMINE_STATE", 0);
        switch (state) {
            case 0:
                //未提交
                if (isShowMerchantDialog) {
                    // The confirm button of this dialog opens the authorization page, like the
                    // cash name dialog.
                    mMerchantDialog = CommonSystemDialogFragment.newInstance(
                        getActivity().getResources().getString(R.string.common_act_merchant_dialog_title),
                        getActivity().getResources().getString(R.string.common_act_merchant_dialog_content),
                        getActivity().getResources().getString(R.string.common_act_merchant_dialog_no),
                        getActivity().getResources().getString(R.string.common_act_merchant_dialog_ok)
                    );
                    FragmentTransaction transaction = ((FragmentActivity) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    mMerchantDialog.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {
                        @Override
                        public void cancelOk() {
                            if (mMerchantDialog != null) {
                                mMerchantDialog.dismiss();
                            }
                            if (onListenerMerchant != null) {
                                onListenerMerchant.onSuccess();
                            }
                            getshouquanShu();
                        }

                        @Override
                        public void cancelNo() {
                            if (mMerchantDialog != null) {
                                mMerchantDialog.dismiss();
                            }
                            if (onListenerMerchant != null) {
                                onListenerMerchant.onCancel();
                            }
                        }
                    });
                    mMerchantDialog.show(transaction, "merchant");
                }
                isShowMerchantDialog = true;
                return false;
            // Does not reset the flag itself; on the dialog path showAuthDialogYxOnlyRead resets
            // it, while the toast path leaves it untouched.
            case 2:
                //审核中
                if (isSignActivity == 0) {
                    showAuthDialogYxOnlyRead("商户审核中");
                } else {
                    ToastTool.showToastShort("商户审核中，暂不支持交易");
                }
                return false;
            case 1:
                //审核通过
                isShowMerchantDialog = true;
                return true;
            // Both branches go through showAuthDialogYx and differ only in the message text.
            case 10:
                //审核失败
                if (isSignActivity == 0) {
                    showAuthDialogYx("商户审核已驳回");
                } else {
                    showAuthDialogYx("商户审核已驳回，暂不支持交易");
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * Differs from checkUserExamineState in three places. A pending review always shows the
     * read-only dialog instead of a toast. A rejection with isSignActivity 0 appends failMsg. A
     * pass returns without resetting the show flag.
     */
    public boolean checkUserExamineStateYx(int isSignActivity, String failMsg) {

        int state = SPTool.getInt(getActivity(), "SP_EXAMINE_STATE", 0);
        switch (state) {
            case 0:
                //未提交
                if (isShowMerchantDialog) {
                    mMerchantDialog = CommonSystemDialogFragment.newInstance(
                        getActivity().getResources().getString(R.string.common_act_merchant_dialog_title),
                        getActivity().getResources().getString(R.string.common_act_merchant_dialog_content),
                        getActivity().getResources().getString(R.string.common_act_merchant_dialog_no),
                        getActivity().getResources().getString(R.string.common_act_merchant_dialog_ok)
                    );
                    FragmentTransaction transaction = ((FragmentActivity) getActivity()).getSupportFragmentManager()
                        .beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    mMerchantDialog.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {
                        @Override
                        public void cancelOk() {
                            if (mMerchantDialog != null) {
                                mMerchantDialog.dismiss();
                            }
                            if (onListenerMerchant != null) {
                                onListenerMerchant.onSuccess();
                            }
                            getshouquanShu();
                        }

                        @Override
                        public void cancelNo() {
                            if (mMerchantDialog != null) {
                                mMerchantDialog.dismiss();
                            }
                            if (onListenerMerchant != null) {
                                onListenerMerchant.onCancel();
                            }
                        }
                    });
                    mMerchantDialog.show(transaction, "merchant");
                }
                isShowMerchantDialog = true;
                return false;
            case 2:
                //审核中
                if (isSignActivity == 0) {
                    showAuthDialogYxOnlyRead("商户审核中");
                } else {
                    showAuthDialogYxOnlyRead("商户审核中,暂不支持交易");
                }
                return false;
            case 1:
                //审核通过
                return true;
            case 10:
                //审核失败
                if (isSignActivity == 0) {
                    // A null or empty failMsg gives the bare rejection text. Otherwise the text,
                    // two spaces and failMsg are joined, so failMsg "x" ends the message with "
                    // x".
                    if (TextUtils.isEmpty(failMsg)) {
                        showAuthDialogYx("商户审核被驳回");
                    } else {
                        showAuthDialogYx("商户审核被驳回:  " + failMsg);
                    }
                } else {
                    showAuthDialogYx("商户审核已驳回，暂不支持交易");
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * The title argument becomes the dialog's content under the fixed merchant title, with a
     * literal confirm label. Confirm notifies the listener and then opens the authorization page.
     */
    private void showAuthDialogYx(String title) {
        if (isShowMerchantDialog) {
            mMerchantDialog = CommonSystemDialogFragment.newInstance(
                getActivity().getResources().getString(R.string.common_act_merchant_dialog_title), title,
                getActivity().getResources().getString(R.string.common_act_merchant_dialog_no), "确定", true);
            FragmentTransaction transaction = ((FragmentActivity) getActivity()).getSupportFragmentManager()
                .beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            mMerchantDialog.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {
                @Override
                public void cancelOk() {
                    if (mMerchantDialog != null) {
                        mMerchantDialog.dismiss();
                    }
                    if (onListenerMerchant != null) {
                        onListenerMerchant.onSuccess();
                    }
                    getshouquanShu();
                }

                @Override
                public void cancelNo() {
                    if (mMerchantDialog != null) {
                        mMerchantDialog.dismiss();
                    }
                    if (onListenerMerchant != null) {
                        onListenerMerchant.onCancel();
                    }
                }
            });
            mMerchantDialog.show(transaction, "merchant");
        }
        // Reset even when no dialog was shown, so callers in the switch need no reset of their
        // own.
        isShowMerchantDialog = true;
    }

    /**
     * Same as showAuthDialogYx except for the extra false argument to newInstance and a confirm
     * button that only dismisses and notifies, opening no page.
     */
    private void showAuthDialogYxOnlyRead(String title) {
        if (isShowMerchantDialog) {
            mMerchantDialog = CommonSystemDialogFragment.newInstance(
                getActivity().getResources().getString(R.string.common_act_merchant_dialog_title), title,
                getActivity().getResources().getString(R.string.common_act_merchant_dialog_no), "确定", true, false);
            FragmentTransaction transaction = ((FragmentActivity) getActivity()).getSupportFragmentManager()
                .beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            mMerchantDialog.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {
                @Override
                public void cancelOk() {
                    if (mMerchantDialog != null) {
                        mMerchantDialog.dismiss();
                    }
                    if (onListenerMerchant != null) {
                        onListenerMerchant.onSuccess();
                    }
                }

                @Override
                public void cancelNo() {
                    if (mMerchantDialog != null) {
                        mMerchantDialog.dismiss();
                    }
                    if (onListenerMerchant != null) {
                        onListenerMerchant.onCancel();
                    }
                }
            });
            mMerchantDialog.show(transaction, "merchant");
        }
        isShowMerchantDialog = true;
    }

    /**
     * Ignores the stored review state. Any nonzero isSignActivity returns true with no dialog, and
     * 0 shows the given dialog and returns false.
     */
    public boolean checkUserExamineState(int isSignActivity, String title, String msg) {
        if (isSignActivity == 0) {
            showDialog(title, msg);
            return false;
        } else {
            return true;
        }
    }

    private void showDialog(String title, String msg) {
        if (isShowMerchantDialog) {
            // Content and negative label are empty strings, and msg goes in the slot the other
            // calls use for the confirm label.
            mMerchantDialog = CommonSystemDialogFragment.newInstance(
                title, "", "", msg, true, false);
            FragmentTransaction transaction = ((FragmentActivity) getActivity()).getSupportFragmentManager()
                .beginTransaction();
            transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            mMerchantDialog.setOnCancelClick(new CommonSystemDialogFragment.OnCancelClick() {
                @Override
                public void cancelOk() {
                    if (mMerchantDialog != null) {
                        mMerchantDialog.dismiss();
                    }
                    if (onListenerMerchant != null) {
                        onListenerMerchant.onSuccess();
                    }
                }

                @Override
                public void cancelNo() {
                    if (mMerchantDialog != null) {
                        mMerchantDialog.dismiss();
                    }
                    if (onListenerMerchant != null) {
                        onListenerMerchant.onCancel();
                    }
                }
            });
            mMerchantDialog.show(transaction, "merchant");
        }
        isShowMerchantDialog = true;
    }
}
