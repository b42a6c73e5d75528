/*
 * Wraps an inflated EditText in a layout with a clear icon and an eye icon that switches password
 * masking. initViews must run first: it looks up the child views, hides both icons, installs the
 * space filter and only then calls bindListeners, which needs those views. Typing drives the clear
 * icon through a text watcher, while the eye icon, shown only after setShowStatus(true), flips
 * passwordVisible and hands it to updatePasswordMode to swap the transformation method.
 */
package com.yf.module_app_generaluser.ui.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.yf.module_app_generaluser.R;
import com.yf.module_basetool.utils.stringutil.StringUtils;

public class CommonEditText extends RelativeLayout {
    public EditText editText;
    public RelativeLayout container;
    public ImageView clearImage;
    public ImageView showStatusImage;

    /**
     * Changed only through setShowStatus, which also shows or hides the eye icon to match.
     */
    public boolean showStatusEnabled = false;
    /**
     * Starts true and is inverted on each eye tap before updatePasswordMode reads it, so the first
     * tap on a fresh view masks the text.
     */
    public boolean passwordVisible = true;

    public CommonEditText(Context context) {
        super(context);
        initViews(context);
    }

    public CommonEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public CommonEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void initViews(Context context) {
        View view = View.inflate(context, R.layout.view_common_edittext, this);
        container = view.findViewById(R.id.rl_et);
        editText = view.findViewById(R.id.editText);
        clearImage = view.findViewById(R.id.img_clear);
        showStatusImage = view.findViewById(R.id.iv_et_input_show);

        // Both icons start hidden: the clear icon waits for text, and the eye icon waits for
        // setShowStatus(true).
        clearImage.setVisibility(View.GONE);
        showStatusImage.setVisibility(View.GONE);

        setEditTextInhibitInputSpace(editText);//禁止空格
        bindListeners();
    }

    /**
     * 禁止空格
     */
    public static void setEditTextInhibitInputSpace(EditText editText) {
        // Drops a change only when the inserted text is exactly one space, as when the space key
        // is typed; inserted text holding spaces among other characters passes unchanged, and
        // returning null keeps the source as it is.
        InputFilter filter = new InputFilter() {

            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (" ".equals(source))
                    return "";
                else
                    return null;
            }
        };
        // setFilters replaces every filter already on the field, so after this the space filter is
        // its only one.
        editText.setFilters(new InputFilter[]{filter});
    }

    public final void bindListeners() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Whatever showStatusEnabled is, the clear icon shows when the field holds at
                // least one character and hides when it is empty.
                if (showStatusEnabled) {//控制显示状态
                    if (s.length() > 0) {
                        clearImage.setVisibility(VISIBLE);
                    } else {
                        clearImage.setVisibility(GONE);
                    }
                } else {
                    if (s.length() > 0) {
                        clearImage.setVisibility(VISIBLE);
                    } else {
                        clearImage.setVisibility(GONE);
                    }
                }
            }
        });
        clearImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires afterTextChanged, which then hides the clear icon.
                editText.setText("");
            }
        });

        showStatusImage.setOnClickListener(v -> {
            editText.setSelection(editText.getText().toString().length());
            // The flag is flipped before updatePasswordMode so that it reads the new state.
            passwordVisible = !passwordVisible;
            updatePasswordMode();
        });

    }

    /**
     * 修改显示状态
     */
    public void updatePasswordMode() {
        if (passwordVisible) {//显示密码
            showStatusImage.setImageResource(R.mipmap.img_login_pwd_open);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            showStatusImage.setImageResource(R.mipmap.img_login_pwd_no);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        // Puts the cursor after the last character so the caret stays at the end once the text is
        // shown in its new form.
        editText.setSelection(editText.getText().toString().length());
    }

    /**
     * 设置是否显示小眼睛
     */
    public boolean setShowStatus(boolean isShow) {
        this.showStatusEnabled = isShow;
        if (this.showStatusEnabled) {
            showStatusImage.setVisibility(View.VISIBLE);
        } else {
            showStatusImage.setVisibility(View.GONE);
        }
        return this.showStatusEnabled;
    }

    public ImageView getImgClear() {
        return clearImage;
    }

    public ImageView getImgShowStatus() {
        return showStatusImage;
    }

    public EditText getEditText() {
        return editText;
    }

    public String getEditTextTx() {
        return this.editText.getText().toString();
    }

    public void setEditTextTx(String tx) {
        // Null or empty input, as StringUtils.isEmpty judges it, returns early, so this method
        // never clears the field.
        if (StringUtils.isEmpty(tx))
            return;
        editText.setText(tx);
    }

    public void setBg(String color) {
        // Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
        // IllegalArgumentException for one it cannot parse.
        container.setBackgroundColor(Color.parseColor(color));
    }

    public void setDefaultStatus(boolean ispwdvisible) {
        // Always masks the field and shows the closed-eye icon; the argument is only stored, and
        // the next eye tap inverts it before updatePasswordMode applies it.
        passwordVisible = ispwdvisible;
        showStatusImage.setImageResource(R.mipmap.img_login_pwd_no);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }
}
