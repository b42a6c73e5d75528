/*
 * Shows a privacy-consent dialog that cannot be cancelled and forwards its four clickable elements
 * to an OnCancelClick listener. newInstance stores the URL and logon type in the arguments and
 * turns off cancelling, and onCreate reads both back. onCreateView picks one of two layouts by
 * logon type, then wires the agree, decline, service-agreement and privacy-policy clicks. None of
 * the handlers dismisses the dialog, so closing it is up to the listener, and with no listener the
 * clicks do nothing.
 */
package com.yf.module_basetool.dialog;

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
import com.yf.module_basetool.constclass.CommonConst;

public class PrivacyDialogFragment extends DialogFragment {
    public ProgressBar main_pb;
    public ViewGroup main_fl_web;
    public String type;
    public OnCancelClick onCancelClick;
    public int mLogonType;
    public String mUrl;
    public static String mFirstTitleStr;
    public static String mSecondTitleStr;

    public static PrivacyDialogFragment newInstance(String url, int logonType) {
        PrivacyDialogFragment fragment = new PrivacyDialogFragment();

        Bundle bundle = new Bundle();

        // url and logonType go in the arguments, so a restored dialog reads its own in onCreate.
        bundle.putString("url", url);
        bundle.putInt("logonType", logonType);
        // The cancel flag set just below is kept by DialogFragment and applied when it builds the
        // dialog, so the back key and outside touches both leave the dialog open.
        fragment.setArguments(bundle);

        /**防止点击外部区域取消弹窗*/
        fragment.setCancelable(false);

        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置背景和主题样式
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.myFragmentDialogStyle);
        mUrl = getArguments().getString("url");
        mLogonType = getArguments().getInt("logonType");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView;
        // Only a logon type equal to CommonConst.LOGON_USER gets app_dialog_privacy. Every other
        // value, including the 0 that getInt returns for a missing key, gets dialog_privacy. Both
        // layouts must define the four ids looked up below, or findViewById returns null and
        // setOnClickListener throws.
        if (mLogonType == CommonConst.LOGON_USER) {
            rootView = inflater.inflate(R.layout.app_dialog_privacy, container, false);
        } else {
            rootView = inflater.inflate(R.layout.dialog_privacy, container, false);
        }
        TextView mViewFWXY = rootView.findViewById(R.id.mViewFWXY);
        TextView mViewYS = rootView.findViewById(R.id.mViewYS);
        Button btn_agree = rootView.findViewById(R.id.btn_agree);
        Button btn_no = rootView.findViewById(R.id.btn_no);
        btn_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No dismiss here, so the dialog stays on screen until the listener closes it.
                if (onCancelClick != null) {
                    onCancelClick.cancelOk();
                }
            }
        });
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClick != null) {
                    onCancelClick.cancelNo();
                }
            }
        });
        mViewFWXY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClick != null) {
                    // Passes the inflated root so the listener can reach the dialog's own views;
                    // the other three callbacks take no argument.
                    onCancelClick.cancelFWXY(rootView);
                }
            }
        });
        mViewYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onCancelClick != null) {
                    onCancelClick.cancelYS();
                }
            }
        });
        initData();
        return rootView;
    }

    private void initData() {
    }

    public void initWebView() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    public interface OnCancelClick {
        /**
         * 点击了确定处理的事件
         */
        void cancelOk();

        /**
         * 点击了取消处理的事件
         */
        void cancelNo();


        /**
         * 点击了服务协议
         */
        void cancelFWXY(View view);

        /**
         * 点击了隐私政策
         */
        void cancelYS();
    }
}
