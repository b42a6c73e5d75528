/*
 * Timing helpers: a TextView countdown that disables the view until it finishes, and three ways to
 * run a doNextListener callback after a delay: a new thread that sleeps, a one-shot Timer, or a
 * Handler post. The delay variants differ in which thread runs the callback, and only the Handler
 * variant checks the listener for null.
 */
package com.yf.module_basetool.utils;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

import com.yf.module_basetool.R;

import java.util.Timer;
import java.util.TimerTask;

public class UserTimeTool {
    /**
     *  文本框倒计时器，在某个时间内不能操作
     * @param timeView 使用倒计时的组件
     * @param maxTime 总时长 以ms为单位
     * @param perSecond 每次多少毫秒跳一下
     * @param endText 结束时文本
     * @param doingText 进行时文本
     */
    public static void countDownShowView(final TextView timeView, long maxTime, long perSecond, final String endText, final String doingText) {
        // 调用CountDownTimer 对象
        timeView.setEnabled(false);
        // CountDownTimer calls onTick about every perSecond ms and onFinish after maxTime ms; the
        // view stays disabled until then.
        CountDownTimer timer = new CountDownTimer(maxTime, perSecond) {
            @Override
            @SuppressLint("DefaultLocale")
            public void onTick(long millisUntilFinished) {
                // doingText shows remaining whole seconds only if it contains %d; integer division
                // truncates, so 2500 ms shows 2. Otherwise a default text is used, and a null
                // doingText throws here.
                if (!doingText.isEmpty() && doingText.contains("%d")) {
                    timeView.setText(String.format(doingText, millisUntilFinished / 1000));
                } else {
                    timeView.setText(String.format("剩下 %d S", millisUntilFinished / 1000));
                }
                timeView.setTextColor(ContextCompat.getColor(AppUtil.getContext(), R.color.text_menu_red));
            }

            @Override
            public void onFinish() {
                // 当计时结束时，系统将自动调用此方法
                timeView.setEnabled(true);
                timeView.setText(endText);
                timeView.setTextColor(ContextCompat.getColor(AppUtil.getContext(), R.color.white));
            }
        };

        // 使用start（）方法开始计时
        timer.start();
    }

    /**
     * The listener runs on this new background thread, not the caller's; an interrupt only cuts
     * the sleep short, and the listener still runs.
     */
    public static void sleepByThread(long milliseconds, final doNextListener listener) {
        //这个线程睡眠指定时长，但不会阻塞主线程
        Thread thread = new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    //当前线程睡眠指定时长
                    sleep(milliseconds);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                listener.doNextStart();
            }
        };
        thread.start();
    }

    /**
     * Each call starts its own Timer thread, and the listener runs on that thread; the thread ends
     * once the task has run.
     */
    public static void sleepByTimerTask(final long milliseconds, final doNextListener listener) {
        final Timer timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                listener.doNextStart();
            }
        };
        //定时器方法schedule，参数是毫秒
        timer.schedule(timerTask, milliseconds);

    }

    /**
     * The only instance method here; new Handler() binds to the calling thread's Looper, so the
     * caller's thread needs one, and the listener runs on it.
     */
    public void sleepByHandler(final long milliseconds, final doNextListener listener) {
        //获得Handler对象
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //到达指定时长时需要执行的方法
                if (listener != null) {
                    listener.doNextStart();
                }
            }
        }, milliseconds);//指定时长后实现Runnable方法

    }

    /**
     * Callback each delay helper runs once when its delay ends.
     */
    public interface doNextListener {
        void doNextStart();
    }

}
