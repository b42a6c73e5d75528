/*
 * General prompt dialog with a title, a scrollable subtitle and up to two buttons. Each
 * newInstance overload packs the texts and flags into the arguments, and onCreate reads them back
 * into instance fields and applies cancelability. onCreateView hides each empty part, restyles for
 * a few type values and sends button taps to OnCancelClick. Buttons never dismiss on their own,
 * while a tap on the root view closes the dialog when it is cancelable.
 */
package com.yf.module_basetool.dialog;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yf.module_basetool.R;
import com.yf.module_basetool.utils.DataTool;
import com.yf.module_basetool.utils.DisplayUtil;

/**
 * Description 通用系统级提示Dialog
 */
public class CommonSystemDialogFragment extends DialogFragment {
    /**
     * The text and flag fields below belong to each instance. Each onCreate refills them from its
     * own arguments, so a recreated dialog shows what it was made with.
     */
    public OnCancelClick onCancelClick;
    //设置标题
    public String mFirstTitleStr;

    public String mSecondTitleStr;
    //按钮上的文字
    public String mBtnLeftStr;

    public String mBtnRightStr;

    //设置标题
    public static String mFirstTitle = "firstTitle";

    public static String mSecondTitle = "secondTitle";
    //按钮上的文字
    public static String mBtnLeft = "mBtnLeftStr";

    public static String mBtnRight = "mBtnRightStr";

    /**
     * These strings are the bundle keys. They are separate from the instance fields of similar
     * names that hold the values.
     */
    public static String mIsCancel = "mIsCancelableStr";
    /**
     * Default only; onCreate overwrites it from the arguments, where a missing key also means
     * true.
     */
    public boolean mIsCancelable = true;
    public static String mHasCancelBtnStr = "mHasCancelBtnStr";
    /**
     * Also overwritten in onCreate from the arguments, falling back to true when the key is
     * absent.
     */
    public boolean mHasCancelBtn = true;
    /**
     * Stores no cancel flags, so onCreate's defaults make the dialog cancelable with a cancel
     * button; the setCancelable call here is replaced by onCreate's own.
     */
    public static CommonSystemDialogFragment newInstance(String firstTitle, String secondTitle, String btnLeft, String btnRight) {
        CommonSystemDialogFragment fragment = new CommonSystemDialogFragment();
        Bundle args = new Bundle();
        args.putString(mFirstTitle, firstTitle);
        args.putString(mSecondTitle, secondTitle);
        args.putString(mBtnLeft, btnLeft);
        args.putString(mBtnRight, btnRight);
        fragment.setArguments(args);
        fragment.setCancelable(true);
        return fragment;
    }

    /**
     * Stores isCancelable but not hasCancelBtn, so the cancel button defaults to shown.
     */
    public static CommonSystemDialogFragment newInstance(String firstTitle, String secondTitle, String btnLeft, String btnRight, boolean isCancelable) {
        CommonSystemDialogFragment fragment = new CommonSystemDialogFragment();
        Bundle args = new Bundle();
        args.putString(mFirstTitle, firstTitle);
        args.putString(mSecondTitle, secondTitle);
        args.putString(mBtnLeft, btnLeft);
        args.putString(mBtnRight, btnRight);
        args.putBoolean(mIsCancel, isCancelable);
        fragment.setArguments(args);
        return fragment;
    }

    public static CommonSystemDialogFragment newInstance(String firstTitle, String secondTitle, String btnLeft, String btnRight, boolean isCancelable, boolean hasCancelBtn) {
        CommonSystemDialogFragment fragment = new CommonSystemDialogFragment();
        Bundle args = new Bundle();
        args.putString(mFirstTitle, firstTitle);
        args.putString(mSecondTitle, secondTitle);
        args.putString(mBtnLeft, btnLeft);
        args.putString(mBtnRight, btnRight);
        args.putBoolean(mIsCancel, isCancelable);
        args.putBoolean(mHasCancelBtnStr, hasCancelBtn);
        fragment.setArguments(args);
        // onCreate calls setCancelable again with the stored flag, so isCancelable decides:
        // newInstance(a, b, c, d, false, true) ends up not cancelable despite this true.
        fragment.setCancelable(true);
        // The bundle copy is what counts; onCreate reads the same value back, so a recreated
        // fragment keeps it.
        fragment.mHasCancelBtn = hasCancelBtn;
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.myFragmentDialogStyle);
        // getArguments is null unless the instance came from newInstance, in which case this
        // throws NullPointerException.
        mIsCancelable = getArguments().getBoolean(mIsCancel, true);
        // Controls back press and outside taps, and is what isCancelable returns to the root click
        // listener.
        setCancelable(mIsCancelable);


        mFirstTitleStr = getArguments().getString(mFirstTitle);
        mSecondTitleStr = getArguments().getString(mSecondTitle);
        mBtnLeftStr = getArguments().getString(mBtnLeft);
        mBtnRightStr = getArguments().getString(mBtnRight);
        mHasCancelBtn = getArguments().getBoolean(mHasCancelBtnStr, true);
    }

    public String type;//用于区别不同的界面设计

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dialog_common_system_new, container, false);

        //点击dialog部分外部，dialog隐藏
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap that reaches the root view closes the dialog only when it is cancelable,
                // with no callback.
                if (isCancelable()) {
                    dismiss();
                }
            }
        });

        TextView mTvFirstTitle = mView.findViewById(R.id.tv_dialog_sing_out_first_title);
        TextView mTvSecondTitle = mView.findViewById(R.id.tv_dialog_sing_out_second_title);
        // Lets the subtitle text scroll when it is longer than the view's height.
        mTvSecondTitle.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView mTvCancel = mView.findViewById(R.id.dia_sign_out_no);
        TextView mTvOkTitle = mView.findViewById(R.id.dia_sign_out_ok);

        View mLine = mView.findViewById(R.id.dia_sign_out_divider);

        // Each title view is shown only when DataTool.isEmpty is false for its text.
        if (DataTool.isEmpty(mFirstTitleStr)) {
            mTvFirstTitle.setVisibility(View.GONE);
        } else {
            mTvFirstTitle.setVisibility(View.VISIBLE);
            mTvFirstTitle.setText(mFirstTitleStr);
        }
        if (DataTool.isEmpty(mSecondTitleStr)) {
            mTvSecondTitle.setVisibility(View.GONE);
        } else {
            mTvSecondTitle.setVisibility(View.VISIBLE);
            mTvSecondTitle.setText(mSecondTitleStr);
        }
        // Call setDialogType before the view is created; only these three values restyle the
        // dialog. "cloud_tip" makes confirm blue and cancel black, the other two reverse it. The
        // padding values 18 and 17 are dp, turned into pixels for the activity.
        if ("hexiao".equals(type) || "cloud_tip".equals(type) || "exitKaiHu".equals(type)) {
            //自定义副标题内边距与字体
            mTvSecondTitle.setPadding(DisplayUtil.getInstance().dpToPx(getActivity(), 18.0F), DisplayUtil.getInstance().dpToPx(getActivity(), 17.0F), DisplayUtil.getInstance().dpToPx(getActivity(), 18.0F), DisplayUtil.getInstance().dpToPx(getActivity(), 17.0F));
            // Size 16 is in sp, the unit setTextSize(float) uses; the same holds for the 17 on the
            // buttons below.
            mTvSecondTitle.setTextColor(getResources().getColor(R.color.text_menu_gray));
            mTvSecondTitle.setTextSize(16);
            mTvSecondTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            //自定义确认取消颜色
            if ("cloud_tip".equals(type)) {
                mTvOkTitle.setTextColor(getResources().getColor(R.color.color_2291f2));
                mTvOkTitle.setTextSize(17);
                mTvCancel.setTextColor(getResources().getColor(R.color.public_color_black3));
                mTvCancel.setTextSize(17);
            } else {
                mTvOkTitle.setTextColor(getResources().getColor(R.color.public_color_black3));
                mTvOkTitle.setTextSize(17);
                mTvCancel.setTextColor(getResources().getColor(R.color.color_2291f2));
                mTvCancel.setTextSize(17);
            }
        }
        // An empty left label hides the cancel button and the divider between the buttons.
        if (DataTool.isEmpty(mBtnLeftStr)) {
            mTvCancel.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        } else {
            mTvCancel.setVisibility(View.VISIBLE);
            mTvCancel.setText(mBtnLeftStr);
        }
        // Runs after the label check, so this flag has the last word on the cancel button's
        // visibility; with false, the label is still set but the button is hidden.
        if (mHasCancelBtn) {
            mTvCancel.setVisibility(View.VISIBLE);
        } else {
            mTvCancel.setVisibility(View.GONE);
        }
        // An empty right label hides confirm and the divider too, so the divider is hidden when
        // either label is empty.
        if (DataTool.isEmpty(mBtnRightStr)) {
            mTvOkTitle.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
        } else {
            mTvOkTitle.setVisibility(View.VISIBLE);
            mTvOkTitle.setText(mBtnRightStr);
        }

        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; without it taps do nothing, and with it the callback
                // has to dismiss the dialog.
                if (null != onCancelClick) {
                    onCancelClick.cancelNo();
                }
            }
        });

        mTvOkTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onCancelClick) {
                    onCancelClick.cancelOk();
                }
            }
        });
        return mView;
    }

    /**
     * type lives only in this field and not in the arguments, so a fragment recreated by the
     * system shows the default styling.
     */
    public void setDialogType(String type){
        this.type = type;
    }

    /**
     * 点击事件回调
     */
    public interface OnCancelClick {
        void cancelNo();

        void cancelOk();
    }

    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }


}
