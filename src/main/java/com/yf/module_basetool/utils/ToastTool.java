package com.yf.module_basetool.utils;

import android.widget.Toast;

/**
 * Toasts over the application context, so callers need no context of their own.
 */
public class ToastTool {

    public static void showToast(String msg) {
        showToastShort(msg);
    }

    public static void showToastShort(String msg) {
        Toast.makeText(AppUtil.getContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToastShort(int resId) {
        showToastShort(AppUtil.getContext().getString(resId));
    }

    public static void showToastLong(String msg) {
        Toast.makeText(AppUtil.getContext(), msg, Toast.LENGTH_LONG).show();
    }

    public static void showToastLong(int resId) {
        showToastLong(AppUtil.getContext().getString(resId));
    }

    /**
     * A failure the user has to act on; stays up as long as a long toast.
     */
    public static void error(String msg) {
        showToastLong(msg);
    }
}
