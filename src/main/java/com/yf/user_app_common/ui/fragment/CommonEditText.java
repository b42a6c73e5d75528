/*
 * Wraps an inflated layout holding an edit field, a clear icon and a display-toggle icon into one
 * composite view. Every constructor calls initViews, which looks up the children, hides both
 * icons, blocks single-space input and then wires the listeners. Typing decides whether the clear
 * icon shows, and tapping it empties the field. Tapping the toggle icon flips passwordVisible and
 * re-applies plain or masked display through updatePasswordVisibility.
 */
package com.yf.user_app_common.ui.fragment;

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

    public ImageView clearImage;
    public ImageView showStatusImage;
    public EditText editText;
    public boolean clearEnabled = false;
    public RelativeLayout editTextLayout;
    /**
     * True means the text is shown plain; each toggle tap flips it, and updatePasswordVisibility
     * applies the matching display and icon.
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
        editTextLayout = view.findViewById(R.id.rl_et);
        editText = view.findViewById(R.id.editText);
        clearImage = view.findViewById(R.id.img_clear);
        showStatusImage = view.findViewById(R.id.iv_et_input_show);
        clearImage.setVisibility(GONE);
        // The toggle icon starts hidden; callers reach it through getImgShowStatus to show it.
        showStatusImage.setVisibility(GONE);
        setEditTextInhibitInputSpace(editText);
        // bindListeners must run after the lookups above, because it touches all three child
        // views.
        bindListeners();

    }



    public static void setEditTextInhibitInputSpace(EditText editText){
        // setFilters replaces any filters the field already had, such as a length limit declared
        // in the layout.
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Only an inserted text that is exactly one space is dropped by returning an empty
                // result; null lets every other edit through unchanged, so a paste of "a b" still
                // goes in with its space.
                if (" ".contentEquals(source)){
                    return "";
                }
                return null;
            }
        }}) ;
    }

    public final void bindListeners(){
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty text shows the clear icon: typing one character makes it visible,
                // and deleting the last one hides it.
                if (clearEnabled) {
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
                // Emptying the text fires afterTextChanged with length 0, which hides this icon
                // again.
                editText.setText("");
            }
        });

        showStatusImage.setOnClickListener(v->{
            // The caret is moved to the end before the flip, and updatePasswordVisibility moves it
            // there again once the display has changed.
            editText.setSelection(editText.getText().toString().length());
            passwordVisible = !passwordVisible;
            updatePasswordVisibility();
        });

    }

    public void updatePasswordVisibility() {
        // True gives plain display through HideReturnsTransformationMethod; false gives masked
        // display through PasswordTransformationMethod, each with its own icon.
        if (passwordVisible) {
            showStatusImage.setImageResource(R.mipmap.denglu_yanjingdakai);
            editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }else {
            showStatusImage.setImageResource(R.mipmap.denglu_yanjingguanbi);
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Keeps the caret after the last character once the display mode has changed.
        editText.setSelection(editText.getText().toString().length());
    }

    public EditText getEditText() {
        return editText;
    }

    /**
     * Color.parseColor accepts forms such as "#FFFFFF" or "#80FFFFFF" and throws
     * IllegalArgumentException on anything it can't parse.
     */
    public void setBg(String bg){ editTextLayout.setBackgroundColor(Color.parseColor(bg)); }

    public void setEditTextTx(String string){
        // Text that StringUtils.isEmpty reports as empty leaves the field as it was, so this
        // method can't clear it; clear it through getEditText instead.
        if (StringUtils.isEmpty(string)) return;
        editText.setText(string);
    }

    public void setDefaultStatus(boolean isVisible){
        // Always masks the text and sets the masked icon, whatever isVisible is; isVisible only
        // seeds the toggle, so after setDefaultStatus(false) the first tap turns it true and shows
        // the text plain.
        passwordVisible = isVisible;
        showStatusImage.setImageResource(R.mipmap.denglu_yanjingguanbi);
        editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
    }

    public ImageView getImgClear() {
        return clearImage;
    }

    public ImageView getImgShowStatus() {
        return showStatusImage;
    }

    public String getEditTextTx(){
        return editText.getText().toString();
    }

}
