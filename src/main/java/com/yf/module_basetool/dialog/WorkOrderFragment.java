/*
 * Shows a name and phone passed through newInstance and asks for confirmation, reporting only the
 * positive choice. The values travel in the arguments Bundle, onCreate reads them back, and
 * onCreateView writes them into two text views. btn_y calls DialogOKNext and then dismisses;
 * btn_n, the back key and outside touches close the dialog with no callback.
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
import android.widget.TextView;

import com.yf.module_basetool.R;

public class WorkOrderFragment extends DialogFragment {
    public Button btn_y;
    public Button btn_n;
    public TextView message;
    public String name = "";
    public String phone = "";
    public OnNextClick onNextClick;
    public static String mKeyName = "key_Name";
    public static String mKeyPhone = "key_Phone";

    public static WorkOrderFragment newInstance(String name, String phone) {
        WorkOrderFragment fragment = new WorkOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString(mKeyName, name);
        bundle.putString(mKeyPhone, phone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置背景和主题样式
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.myFragmentDialogStyle);
        // Needs the arguments from newInstance; a missing key yields null, and setText(null) then
        // shows empty text.
        name = getArguments().getString(mKeyName);
        phone = getArguments().getString(mKeyPhone);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_work_order, container, false);

        btn_y = rootView.findViewById(R.id.btn_y);
        btn_n = rootView.findViewById(R.id.btn_n);

        ((TextView) rootView.findViewById(R.id.mText_dialog_phone)).setText(phone);
        ((TextView) rootView.findViewById(R.id.mText_dialog_name)).setText(name);

        btn_y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNextClick != null) {
                    onNextClick.DialogOKNext();
                }
                dismiss();
            }
        });

        btn_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining makes no callback, because the listener has no negative method; the
                // caller cannot tell this apart from a back-key cancel.
                dismiss();
            }
        });


        setCancelable(true);
        // getDialog() is non-null only when the fragment is shown through show(), so it cannot be
        // embedded as a plain fragment.
        getDialog().setCanceledOnTouchOutside(true);
        return rootView;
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
