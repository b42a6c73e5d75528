/*
 * Asks for an ID-card number, checks its format, and hands a valid value to an OnCancelClick
 * listener. onCreateView wires a close icon to cancelNo and a submit button. The submit button
 * trims the input, rejects it with a toast when CheckTool.isIDCard fails, and otherwise calls
 * cancelOk with the trimmed text. Neither path dismisses the dialog, so the listener decides when
 * it closes.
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
import android.widget.EditText;
import android.widget.ImageView;

import com.yf.module_basetool.R;
import com.yf.module_basetool.utils.CheckTool;
import com.yf.module_basetool.utils.ToastTool;

public class authIdDialogFragment extends DialogFragment {

    public OnCancelClick onCancelClick;

    public static authIdDialogFragment newInstance() {
        return new authIdDialogFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置背景和主题样式
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.myFragmentDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_common_authid, container, false);
        Button btn_logon = rootView.findViewById(R.id.btn_logon);
        EditText mEd_number = rootView.findViewById(R.id.mEd_number);
        ImageView iv_common_dialog_update_dismiss = rootView.findViewById(R.id.iv_common_dialog_update_dismiss);

        iv_common_dialog_update_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only notifies the listener; the dialog stays open until the listener dismisses
                // it.
                if (onCancelClick != null) {
                    onCancelClick.cancelNo();
                }
            }
        });
        /**
         * 提交
         */
        btn_logon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means surrounding spaces never cause a format failure, and the
                // trimmed text is what cancelOk receives.
                String content = mEd_number.getText().toString().trim();
                if (!CheckTool.isIDCard(content)) {
                    ToastTool.showToastShort("身份证号码格式错误！");
                    // An invalid number stops here, so cancelOk never sees it and the dialog stays
                    // open for another try.
                    return;
                }
                if (onCancelClick != null) {
                    onCancelClick.cancelOk(content);
                }
            }
        });
        initData();
        return rootView;
    }

    private void initData() {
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
        void cancelOk(String content);

        /**
         * 点击了取消处理的事件
         */
        void cancelNo();
    }
}
