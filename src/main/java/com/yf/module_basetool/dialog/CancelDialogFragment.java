/*
 * Fixed confirmation dialog for deleting the account, built on the privacy-agreement layout.
 * onCreateView hides the agreement links, divider and first content view, fills the title and the
 * red second content view with hard-coded Chinese text, and relabels the two buttons. Each button
 * only calls OnCancelClick, and the dialog is not cancelable, so it closes only when the listener
 * dismisses it.
 */
package com.yf.module_basetool.dialog;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yf.module_basetool.R;

public class CancelDialogFragment extends DialogFragment {

    public OnCancelClick onCancelClick;

    public ViewGroup main_fl_web;
    public ProgressBar main_pb;


    public static CancelDialogFragment newInstance() {
        CancelDialogFragment fragment = new CancelDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        // Set before the dialog exists, so back press and outside taps then leave it open.
        fragment.setCancelable(false);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.myFragmentDialogStyle);

    }

    //设置标题
    public static String mFirstTitleStr;

    public static String mSecondTitleStr;


    public String type;//用于区别不同的界面设计

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.app_dialog_privacy, container, false);

        // These views belong to the privacy layout and take no part in this prompt; mText_content2
        // carries the message instead.
        mView.findViewById(R.id.mViewFWXY).setVisibility(View.GONE);
        mView.findViewById(R.id.mViewYS).setVisibility(View.GONE);
        mView.findViewById(R.id.mLine_xieyi).setVisibility(View.GONE);
        mView.findViewById(R.id.mText_content).setVisibility(View.GONE);
        TextView mContent = mView.findViewById(R.id.mText_content2);

        TextView mTitle = mView.findViewById(R.id.mText_title);
        mTitle.setText("删除账号？");
        mContent.setText("确定删除账号？删除后将无法再次登录。");
        mContent.setTextColor(Color.parseColor("#FF0000"));
        // The layout ids and roles are swapped: btn_agree becomes the cancel button and btn_no the
        // confirm button, so edit labels and listeners by role, not by id.
        Button mBtnCancel = mView.findViewById(R.id.btn_agree);
        Button mBtnOk = mView.findViewById(R.id.btn_no);

        mBtnOk.setText("确认");
        mBtnCancel.setText("取消");

        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener set, neither button has any effect and the dialog cannot be
                // closed.
                if (null != onCancelClick) {
                    onCancelClick.cancelOk();
                }
            }
        });
        mBtnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onCancelClick) {
                    onCancelClick.cancelNo();
                }
            }
        });
        initData();
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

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


    private void initData() {
    }

}
