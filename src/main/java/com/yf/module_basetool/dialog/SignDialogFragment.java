/*
 * Shows a dialog that counts down five seconds on a text view, then reports completion through
 * OnNextClick and closes itself. onCreateView inflates the layout and starts the countdown at
 * once, so each new view starts a fresh timer. onDestroyView cancels it, which keeps onFinish from
 * calling the listener or dismiss after the view is gone.
 */
package com.yf.module_basetool.dialog;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yf.module_basetool.R;

public class SignDialogFragment extends DialogFragment {

    public TextView mText_but;
    public OnNextClick onNextClick;
    /**
     * Replaced on each countDownShowView call; onDestroyView cancels whichever timer was started
     * last.
     */
    private CountDownTimer countDownTimer;

    public static SignDialogFragment newInstance() {
        SignDialogFragment fragment = new SignDialogFragment();

        Bundle bundle = new Bundle();

        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * CountDownTimer倒计时显示
     *
     * @param mCountDownTextView TextView
     * @param millisInFuture     总时长
     * @param countDownInterval  时间间隔
     * @param contentFinishStr   最后的样式
     * @param contentStr         内容样式
     */
    public void countDownShowView(final TextView mCountDownTextView,
                                  final long millisInFuture,
                                  final long countDownInterval,
                                  final String contentFinishStr,
                                  final String contentStr) {
        countDownTimer = new CountDownTimer(millisInFuture, countDownInterval) {
            @SuppressLint("DefaultLocale")
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates the seconds left, so with "%ds" a remaining 4990 ms
                // shows as 4s; the format's specifier receives a long value.
                mCountDownTextView.setText(String.format(contentStr, millisUntilFinished / 1000));
            }

            @Override
            public void onFinish() {
                // Runs on the thread whose Looper created the timer, here the main thread in
                // onCreateView, so it may touch the dialog; the callback runs before dismiss.
                if (onNextClick != null) {
                    onNextClick.DialogOKNext();
                }
                dismiss();
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置背景和主题样式
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.myFragmentDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_sign, container, false);
        mText_but = rootView.findViewById(R.id.mText_but);
        countDownShowView(mText_but, 5000, 1000, "确定", "%ds");
        // Back key or outside touch closes the dialog without calling DialogOKNext: onDestroyView
        // cancels the countdown. getDialog() is non-null here only when the fragment is shown as a
        // dialog.
        setCancelable(true);//点击空白处 可以dismiss 弹窗
        getDialog().setCanceledOnTouchOutside(true);
        return rootView;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        countDownTimer.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void setOnNextClick(OnNextClick onNextClick) {
        this.onNextClick = onNextClick;
    }

    public interface OnNextClick {
        /**
         * 点击了确定处理的事件
         */
        void DialogOKNext();
    }
}
