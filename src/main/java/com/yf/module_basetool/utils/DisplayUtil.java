/*
 * Converts density-independent units to whole pixels through one shared instance.
 */
package com.yf.module_basetool.utils;

import android.content.Context;

/**
 * Screen unit conversions.
 */
public class DisplayUtil {

    private static final DisplayUtil INSTANCE = new DisplayUtil();

    public static DisplayUtil getInstance() {
        return INSTANCE;
    }

    public int dpToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10.5 dp at density 1.5 is 15.75, giving
        // 16.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
