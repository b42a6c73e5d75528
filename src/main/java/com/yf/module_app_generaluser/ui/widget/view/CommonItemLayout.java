/*
 * Builds a settings-style row from an inflated layout with an optional left icon, left, center and
 * right text, a center EditText, a right icon and a bottom divider, each set from CommonItemLayout
 * XML attributes. Only the two-argument constructor, the one used when inflating from XML, calls
 * initAttributes; the other two leave every view field null, so the getters and setters need that
 * constructor. After setup the public methods read (trimmed) or replace the text of the child
 * views.
 */
package com.yf.module_app_generaluser.ui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yf.module_app_generaluser.R;

public class CommonItemLayout extends LinearLayout {

    public EditText centerEditText;

    public View rootView;

    public ImageView leftIcon;

    public ImageView rightIcon;

    public TextView leftText;

    public TextView centerText;

    public TextView rightText;

    public View bottomLine;

    public CommonItemLayout(Context context) {
        super(context);
    }

    public CommonItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initAttributes(context, attrs);
    }

    public CommonItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {
        // Inflating with this layout as root attaches the row's views to it and returns the root
        // itself, so rootView is this view.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_common_item_layout, this);
        // 通过TypedArray 来对属性进行取值
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.CommonItemLayout);

        RelativeLayout parentLayout = rootView.findViewById(R.id.parent_layout);

        // 背景图片
        int imgBg = ta.getResourceId(R.styleable.CommonItemLayout_bgDrawable, -1);
        // Resource ids are positive, so the -1 default marks an absent attribute and the layout's
        // own background stays.
        if (imgBg > 0) {
            parentLayout.setBackgroundResource(imgBg);
        }
        // 背景颜色
        imgBg = ta.getResourceId(R.styleable.CommonItemLayout_bgColor, -1);
        // bgColor is read as a resource id and applied after bgDrawable, so when both are set the
        // color replaces the drawable.
        if (imgBg > 0) {
            parentLayout.setBackgroundColor(getResources().getColor(imgBg));
        }

        // iv icon
        leftIcon = rootView.findViewById(R.id.iv_left);
        leftText = rootView.findViewById(R.id.tv_left);

        int icon = ta.getResourceId(R.styleable.CommonItemLayout_ivLeft, -1);
        // Without ivLeft the left icon is GONE; with it the icon gets that image and is shown.
        if (icon > 0) {
            leftIcon.setImageResource(icon);
            leftIcon.setVisibility(VISIBLE);
        } else {
            leftIcon.setVisibility(GONE);
        }

        final String ltext = ta.getString(R.styleable.CommonItemLayout_tvLeftText);
        final int lcolor = ta.getColor(R.styleable.CommonItemLayout_tvLeftColor, getResources().getColor(R.color.user_home_text_color_black));

        // Sizes are read as plain integers and passed to setTextSize(float), which treats them as
        // sp; the defaults are 14 for left and center text and 13 for the right.
        final int lsize = ta.getInt(R.styleable.CommonItemLayout_tvLeftSize, 14);

        // Color and size are applied only when the text attribute is present, so giving just a
        // color or size in XML changes nothing.
        if (ltext != null) {
            leftText.setText(ltext);
            leftText.setTextColor(lcolor);
            leftText.setTextSize(lsize);
        }

        centerText = rootView.findViewById(R.id.tv_center);
        final String ctext = ta.getString(R.styleable.CommonItemLayout_tvCenterText);
        final int ccolor = ta.getColor(R.styleable.CommonItemLayout_tvCenterColor, getResources().getColor(R.color.user_home_text_color_black));
        final int csize = ta.getInt(R.styleable.CommonItemLayout_tvCenterSize, 14);

        if (ctext != null) {
            centerText.setText(ctext);
            centerText.setTextColor(ccolor);
            centerText.setTextSize(csize);
        }

        centerEditText = rootView.findViewById(R.id.et_center);
        // Set whether or not etText is given; a missing attribute yields null, which the field
        // shows as empty.
        centerEditText.setText(ta.getString(R.styleable.CommonItemLayout_etText));

        // The edit text reuses tvCenterColor for both its text and its hint.
        final int etcolor = ta.getColor(R.styleable.CommonItemLayout_tvCenterColor, getResources().getColor(R.color.user_home_text_color_black));
        String etHintTxt = ta.getString(R.styleable.CommonItemLayout_etHintText);
        // etInputAble defaults to false, making the field unfocusable and INVISIBLE, so it still
        // takes its space in the row; when true the field is focusable and shows etHintText.
        boolean hasInput = ta.getBoolean(R.styleable.CommonItemLayout_etInputAble, false);
        centerEditText.setFocusable(hasInput);
        if (hasInput) {
            centerEditText.setTextColor(etcolor);
            centerEditText.setHintTextColor(etcolor);
            centerEditText.setHint(etHintTxt);
        } else {
            centerEditText.setTextColor(etcolor);
            centerEditText.setHintTextColor(etcolor);
            centerEditText.setVisibility(INVISIBLE);
        }

        rightText = rootView.findViewById(R.id.tv_right);
        rightIcon = rootView.findViewById(R.id.iv_right);


        // Without ivRight the right icon keeps whatever image and visibility the inflated layout
        // gives it.
        icon = ta.getResourceId(R.styleable.CommonItemLayout_ivRight, -1);
        if (icon > 0) {
            rightIcon.setImageResource(icon);
        }

        final String rtext = ta.getString(R.styleable.CommonItemLayout_tvRightText);
        final int rcolor = ta.getColor(R.styleable.CommonItemLayout_tvRightColor, getResources().getColor(R.color.user_home_text_color_black));

        final int rsize = ta.getInt(R.styleable.CommonItemLayout_tvRightSize, 13);

        if (rtext != null) {
            rightText.setText(rtext);
            rightText.setTextColor(rcolor);
            rightText.setTextSize(rsize);
        }

        bottomLine = rootView.findViewById(R.id.bottom_line);
        // showLine defaults to true, so the divider shows unless the attribute turns it off.
        boolean lineshow = ta.getBoolean(R.styleable.CommonItemLayout_showLine, true);
        bottomLine.setVisibility(lineshow ? VISIBLE : GONE);

        // The TypedArray is recycled once, after every attribute has been read from it.
        ta.recycle();
    }

    /**
     * Each text getter trims surrounding whitespace, so a value of only spaces reads as an empty
     * string.
     */
    public String getTvLeftTx() {
        return leftText.getText().toString().trim();
    }

    public String getTvCenterTx() {
        return centerText.getText().toString().trim();
    }

    public EditText getEditText() {
        return this.centerEditText;
    }

    public String getEditTextTx() {
        return this.centerEditText.getText().toString().trim();
    }

    public void setEditTextTx(String txt){
        centerEditText.setText(txt);
    }

    public String getTvRightTx() {
        return rightText.getText().toString().trim();
    }

    public void setTvLeft(String txt) {
        leftText.setText(txt);
    }

    public void setTvRight(String txt) {
        rightText.setText(txt);
    }

    public void setTvCenter(String txt) {
        centerText.setText(txt);
    }

    /**
     * Only a true argument acts, hiding the right icon as INVISIBLE so it keeps its space; false
     * leaves the visibility as it is.
     */
    public void setIvRightVisible(boolean invisible) {
        if (invisible) rightIcon.setVisibility(INVISIBLE);
    }

    public ImageView getIvRight(){
        return rightIcon;
    }

    public TextView getTvRight(){
        return rightText;
    }

}
