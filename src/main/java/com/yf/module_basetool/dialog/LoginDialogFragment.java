/*
 * Shows one confirmation dialog whose text and button set depend on an integer type passed through
 * newInstance, and reports the user's choice to one OnNextClick listener. newInstance packs name,
 * password, type and cancel flag into the arguments Bundle, and onCreate copies them into fields.
 * onCreateView then inflates the layout, wires every button, and shows or hides the button rows
 * for the chosen type. Positive buttons call DialogOKNext and negative ones DialogNoNext. Each
 * button then dismisses the dialog, except the policy-agree button while its checkbox is
 * unchecked; a null listener only skips the callback.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yf.module_basetool.R;
import com.yf.module_basetool.utils.ToastTool;

public class LoginDialogFragment extends DialogFragment {
    public Button btn_logon;
    public Button btn_y;
    public Button btn_n;
    public Button btn_3_y;
    public Button btn_3_n;
    public TextView message;
    public CheckBox mCheckRead;
    public String loginName = "";
    public String loginPwd = "";
    public int type = 0;
    public boolean keyShow = true;
    public OnNextClick onNextClick;
    public static String mKeyName = "key_loginName";
    public static String mKeyPwd = "key_loginPwd";
    public static String mKeyType = "mKeyType";
    public static String mKeyShow = "mKeyShow";
    public LinearLayout mLine_type1;
    public LinearLayout mLine_type3;
    public TextView tv_dialog_call_phone, mText_dialog_phone, mText_dialog_pwd;
    public View mView_3;

    public static LoginDialogFragment newInstance(String loginName, String loginPwd, int type, boolean keyShow) {
        LoginDialogFragment fragment = new LoginDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString(mKeyName, loginName);
        bundle.putString(mKeyPwd, loginPwd);
        bundle.putInt(mKeyType, type);
        bundle.putBoolean(mKeyShow, keyShow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置背景和主题样式
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.myFragmentDialogStyle);
        // getArguments() is non-null only when the fragment came from newInstance or was restored
        // from it, so a bare constructor call makes these reads throw. getString yields null for a
        // missing key, replacing the "" defaults.
        loginName = getArguments().getString(mKeyName);
        loginPwd = getArguments().getString(mKeyPwd);
        type = getArguments().getInt(mKeyType);
        keyShow = getArguments().getBoolean(mKeyShow);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_login, container, false);

        btn_logon = rootView.findViewById(R.id.btn_logon);
        mLine_type1 = rootView.findViewById(R.id.mLine_type1);
        btn_y = rootView.findViewById(R.id.btn_y);
        btn_n = rootView.findViewById(R.id.btn_n);

        message = rootView.findViewById(R.id.message);
        mCheckRead = rootView.findViewById(R.id.checkbox_read);
        btn_3_n = rootView.findViewById(R.id.btn_3_n);
        btn_3_y = rootView.findViewById(R.id.btn_3_y);
        mLine_type3 = rootView.findViewById(R.id.mLine_type3);

        tv_dialog_call_phone = rootView.findViewById(R.id.tv_dialog_call_phone);
        mView_3 = rootView.findViewById(R.id.mView_3);
        mText_dialog_phone = rootView.findViewById(R.id.mText_dialog_phone);
        mText_dialog_pwd = rootView.findViewById(R.id.mText_dialog_pwd);
        /**立即登陆*/
        btn_logon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNextClick != null) {
                    onNextClick.DialogOKNext();
                }
                dismiss();
            }
        });
        /**确认提交注销申请*/
        btn_y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNextClick != null) {
                    onNextClick.DialogOKNext();
                }
                dismiss();
            }
        });
        /**点击了解知情、 同意并继续*/
        btn_3_y.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checkbox gates agreement: when it is unchecked, a toast appears and the
                // dialog stays open, so no callback fires until the box is ticked.
                if (mCheckRead.isChecked()) {
                    if (onNextClick != null) {
                        onNextClick.DialogOKNext();
                    }

                    dismiss();
                } else {
                    ToastTool.showToastLong("请先勾选已知悉，并已确认政策");
                }
            }
        });
        /**暂不注册*/
        btn_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNextClick != null) {
                    onNextClick.DialogNoNext();
                }
                dismiss();
            }
        });
        /**不同意*/
        btn_3_n.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onNextClick != null) {
                    onNextClick.DialogNoNext();
                }
                dismiss();
            }
        });
        // The layout holds every button row at once, so each branch sets the visibility of the
        // rows it relies on. A type outside 0–4 matches no branch and keeps the layout's own
        // visibility and text. Example: type 1 hides btn_logon, both credential texts and the
        // policy row, leaving the btn_y/btn_n row.
        if (type == 0) {
            tv_dialog_call_phone.setText("手机注册成功");
            btn_logon.setVisibility(View.VISIBLE);
            mText_dialog_phone.setVisibility(View.VISIBLE);
            mLine_type1.setVisibility(View.GONE);
            mLine_type3.setVisibility(View.GONE);
            mText_dialog_phone.setText("当前注册手机号：" + loginName);
            mText_dialog_pwd.setText("默认密码：" + loginPwd);
        } else if (type == 1) {
            tv_dialog_call_phone.setText("是否提交注销申请");
            btn_logon.setVisibility(View.GONE);
            mLine_type3.setVisibility(View.GONE);
            mText_dialog_phone.setVisibility(View.GONE);
            mText_dialog_pwd.setVisibility(View.GONE);
            mLine_type1.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            tv_dialog_call_phone.setText("删除此设备之后将不再显示！");
            btn_logon.setVisibility(View.GONE);
            mText_dialog_phone.setVisibility(View.GONE);
            mText_dialog_pwd.setVisibility(View.GONE);
            mLine_type3.setVisibility(View.GONE);
            mLine_type1.setVisibility(View.VISIBLE);
            // Type 2 reuses the type-1 row with new colours and labels, so btn_y still fires
            // DialogOKNext and btn_n still fires DialogNoNext.
            btn_y.setBackgroundResource(R.drawable.shape_btn_ff5858_bg);
            btn_y.setText("确认删除");
            btn_y.setTextColor(Color.parseColor("#FFFFFF"));
            btn_n.setBackgroundResource(R.drawable.shape_btn_28c0a5_bg);
            btn_n.setTextColor(Color.parseColor("#FFFFFF"));
            btn_n.setText("我再想想");
        } else if (type == 3) {
            tv_dialog_call_phone.setText("请确认政策");
            btn_logon.setVisibility(View.GONE);
            mText_dialog_phone.setVisibility(View.GONE);
            mText_dialog_pwd.setVisibility(View.GONE);
            mLine_type1.setVisibility(View.GONE);
            mLine_type3.setVisibility(View.VISIBLE);
            // For types 3 and 4, loginName carries the body text shown in message rather than a
            // name.
            message.setText(loginName);
        } else if (type == 4) {
            tv_dialog_call_phone.setText("请确认政策");
            btn_logon.setVisibility(View.GONE);
            mText_dialog_phone.setVisibility(View.GONE);
            mText_dialog_pwd.setVisibility(View.GONE);
            mLine_type1.setVisibility(View.GONE);
            mLine_type3.setVisibility(View.VISIBLE);
            // Type 4 removes the decline button and its divider mView_3, so the only way forward
            // in the dialog is to tick the box and agree; with keyShow false the user cannot close
            // it any other way.
            btn_3_n.setVisibility(View.GONE);
            mView_3.setVisibility(View.GONE);
            message.setText(loginName);
        }
        setCancelable(keyShow);//点击空白处 是否 dismiss 弹窗
        // getDialog() is non-null here only when the fragment is shown as a dialog through show();
        // embedding it as a plain fragment makes this line throw.
        getDialog().setCanceledOnTouchOutside(keyShow);
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The listener is not saved in the arguments, so a fragment recreated by the system has a null
     * listener until this is called again; clicks then only dismiss.
     */
    public void setOnNextClick(OnNextClick onNextClick) {
        this.onNextClick = onNextClick;
    }

    public interface OnNextClick {
        /**
         * 点击了确定处理的事件
         */
        void DialogOKNext();

        /**
         * 点击了取消处理的事件
         */
        void DialogNoNext();
    }
}
