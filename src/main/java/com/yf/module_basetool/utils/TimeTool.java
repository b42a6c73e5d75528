package com.yf.module_basetool.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Count-downs shown on a text view.
 */
public class TimeTool {

    /**
     * Locks the view for maxTime ms, showing the seconds left through doingText ("%d"), then
     * unlocks it with endText. Call it on the main thread.
     */
    public static void countDownProtocolView(final TextView view, long maxTime, long perSecond,
                                             final String endText, final String doingText) {
        view.setEnabled(false);
        new CountDownTimer(maxTime, perSecond) {
            @Override
            public void onTick(long millisUntilFinished) {
                view.setText(String.format(doingText, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                view.setEnabled(true);
                view.setText(endText);
            }
        }.start();
    }
}
