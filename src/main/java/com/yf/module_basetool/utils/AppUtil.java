package com.yf.module_basetool.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.KeyEvent;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Application-wide helpers: the application context, the app version, the process name and the
 * press-back-twice exit.
 */
public class AppUtil {

    /**
     * Two back presses within this many milliseconds leave the app.
     */
    public static final long EXIT_INTERVAL = 2000L;
    private static long lastBackTime = 0;

    /**
     * The running application, as the framework's ActivityThread holds it.
     */
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no application", e);
        }
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * The name of the process with this id, from /proc; null when it cannot be read.
     */
    public static String getProcessName(int pid) {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"))) {
            String name = reader.readLine();
            return name == null ? null : name.trim();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Back key handling for the app's root screens: the first press only asks for a second one,
     * a second press within EXIT_INTERVAL closes every screen. Returns true when the key was
     * handled here.
     */
    public static boolean onKeyDownExit(int keyCode, KeyEvent event, Activity activity) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        long now = System.currentTimeMillis();
        if (now - lastBackTime > EXIT_INTERVAL) {
            lastBackTime = now;
            ToastTool.showToastShort("再按一次退出程序");
        } else {
            AppActivityManager.getInstance().finishAllActivity();
            activity.finish();
        }
        return true;
    }
}
