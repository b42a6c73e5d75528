/*
 * Bottom dialog that shows a phone number and relays the user's choice. newInstance stores the
 * number in the arguments under the key phone, and onCreate reads it back into mPhone.
 * onCreateView puts it in the text view and wires cancel and submit to OnCancelClick. Neither
 * button closes the dialog itself, so the listener is expected to dismiss it.
 */
package com.yf.module_basetool.dialog;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yf.module_basetool.R;

public class CallPhoneDialogFragment extends DialogFragment {

    public String mPhone;//用来接收外界传进来的参数

    public static String mPhoneSign = "phone";

    public OnCancelClick onCancelClick;

    public static CallPhoneDialogFragment newInstance(String phone) {
        CallPhoneDialogFragment fragment = new CallPhoneDialogFragment();
        Bundle args = new Bundle();
        args.putString(mPhoneSign, phone);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.into_DialogStyle);
        // getArguments is null for an instance made with the plain constructor, so this line
        // throws NullPointerException unless the fragment came from newInstance.
        mPhone = getArguments().getString(mPhoneSign);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.dialog_call_phone, container, false);
        mView.findViewById(R.id.dia_number_dialog_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without a listener the taps do nothing and the dialog stays open.
                if (null != onCancelClick) {
                    onCancelClick.cancelPhone();
                }
            }
        });

        mView.findViewById(R.id.dia_number_dialog_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onCancelClick) {
                    // Passes the number from the arguments, not the text shown in the view.
                    onCancelClick.dialogPhone(mPhone);
                }
            }
        });

        TextView mobile = mView.findViewById(R.id.tv_dialog_call_phone);

        mobile.setText(mPhone);

        // The window is styled here in onCreateView rather than onStart. The white drawable
        // replaces the default background, and the attributes object is edited in place for bottom
        // gravity and full width.
        Window window = getDialog().getWindow();
        Drawable drawable = getActivity().getResources().getDrawable(R.drawable.common_btn_bg_white);
        window.setBackgroundDrawable(drawable);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;

        return mView;
    }

    /**
     * 点击事件回调
     */
    public interface OnCancelClick {
        void cancelPhone();

        void dialogPhone(String phone);
    }

    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }
}
