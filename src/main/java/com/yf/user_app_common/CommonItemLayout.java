/*
 * A reusable settings-row view that inflates a fixed layout into itself and configures a left icon
 * and label, a center label, a center edit field, a right label and icon, and a bottom divider
 * from the CommonItemLayout styleable attributes. All setup happens in initLayout, which only the
 * two-argument constructor calls. With the other constructors, every public view field stays null
 * and each getter or setter would throw a NullPointerException until initLayout is called. After
 * setup, callers reach the child views through the public fields or the small get/set helpers, and
 * the text getters trim what they return.
 */
package com.yf.user_app_common;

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

/**
 * 个人通用设置Item
 * 该控件由 左侧icon+Tv 内容Tv/Et 右侧Tv+icon 组成，背景可以自定义
 * 样式在attr中声明
 */

public class CommonItemLayout extends LinearLayout {
    public EditText etCenter;
    public View bottomLine;
    public TextView tvRight, tvCenter, tvLeft;
    public ImageView ivRight, ivLeft;
    public View rootView;
    public final void initLayout(Context context, AttributeSet attributeSet) {
        // Inflating with this as the root attaches the layout to this view, so rootView is this
        // LinearLayout and the findViewById calls below search the inflated children.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_common_item_layout, this);
        TypedArray attributes = context.obtainStyledAttributes(attributeSet, R.styleable.CommonItemLayout);
        RelativeLayout mParentLayout = rootView.findViewById(R.id.parent_layout);
        //设置背景的 图片 或者 颜色
        int drawable = attributes.getResourceId(R.styleable.CommonItemLayout_bgDrawable, -1);
        // getResourceId falls back to -1 when the attribute is unset, so the > 0 test skips an
        // unset value.
        if(drawable>0){
            mParentLayout.setBackgroundResource(drawable);
        }
        // bgColor is read as a resource id, so only a color resource reference takes effect and a
        // literal color falls back to -1 and is ignored. If both attributes are set, this call
        // runs after the drawable and its color replaces that background.
        int color = attributes.getResourceId(R.styleable.CommonItemLayout_bgColor, -1);
        if(color>0){
            mParentLayout.setBackgroundColor(getResources().getColor(color));
        }
        //左侧内容：iv+tv
        ivLeft = rootView.findViewById(R.id.iv_left);
        tvLeft = rootView.findViewById(R.id.tv_left);
        //icon设置为R.drawable.xx时needLeftIcon为true
        Boolean needLeftIcon = attributes.getResourceId(R.styleable.CommonItemLayout_ivLeft, -1) >0;
        if (needLeftIcon) {
            //如果左侧Icon存在，设置左侧icon显示
            ivLeft.setImageResource(attributes.getResourceId(R.styleable.CommonItemLayout_ivLeft, -1));
            ivLeft.setVisibility(View.VISIBLE);
        } else {
            //如果左侧Icon不存在，设置icon隐藏
            ivLeft.setVisibility(View.GONE);
        }
        //左侧Tv的样式
        String leftText = attributes.getString(R.styleable.CommonItemLayout_tvLeftText);
        // The size is applied through setTextSize, which treats the number as sp, so the default
        // of 14 means 14sp.
        int leftColor = attributes.getColor(R.styleable.CommonItemLayout_tvLeftColor,getResources().getColor(R.color.user_home_text_color_black));
        int leftSize = attributes.getInt(R.styleable.CommonItemLayout_tvLeftSize,14);
        // Color and size are applied only together with text, so a tvLeftColor or tvLeftSize
        // without tvLeftText has no effect.
        if (leftText != null) {
            tvLeft.setText(leftText);
            tvLeft.setTextColor(leftColor);
            tvLeft.setTextSize(leftSize);
        }
        //中间tv部分，整体同左Tv
        tvCenter =rootView.findViewById(R.id.tv_center);
        String centerText = attributes.getString(R.styleable.CommonItemLayout_tvCenterText);
        int centerColor = attributes.getColor(R.styleable.CommonItemLayout_tvCenterColor,getResources().getColor(R.color.user_home_text_color_black));
        int centerSize = attributes.getInt(R.styleable.CommonItemLayout_tvCenterSize,14);
        if (centerText != null) {
            tvCenter.setText(centerText);
            tvCenter.setTextColor(centerColor);
            tvCenter.setTextSize(centerSize);
        }

        //中间etCenter部分，颜色使用tvCenterColor
        etCenter =rootView.findViewById(R.id.et_center);
        String editText = attributes.getString(R.styleable.CommonItemLayout_etText);
        // The edit field has no color attribute of its own and reuses tvCenterColor for both its
        // text and its hint.
        int editTextColor = attributes.getColor(R.styleable.CommonItemLayout_tvCenterColor,getResources().getColor(R.color.user_home_text_color_black));
        String editTextHint = attributes.getString(R.styleable.CommonItemLayout_etHintText);
        boolean editTextAbleInput = attributes.getBoolean(R.styleable.CommonItemLayout_etInputAble,false);
        etCenter.setText(editText);
        etCenter.setFocusable(editTextAbleInput);
        etCenter.setTextColor(editTextColor);
        etCenter.setHintTextColor(editTextColor);//当没有内容的时候，提示文字颜色
        // etInputAble defaults to false. A non-input field is made INVISIBLE, so it still takes up
        // its space, and its hint is never set.
        if (editTextAbleInput) {
            etCenter.setHint(editTextHint);
        } else {
            etCenter.setVisibility(View.INVISIBLE);
        }
        //右侧内容：tv+iv
        tvRight = rootView.findViewById(R.id.tv_right);
        ivRight = rootView.findViewById(R.id.iv_right);
        int resourceId = attributes.getResourceId(R.styleable.CommonItemLayout_ivRight, -1);
        // There is no else branch, so without ivRight the icon keeps whatever the inflated layout
        // gives it.
        if(resourceId>0){
            ivRight.setImageResource(resourceId);
        }
        //右侧Tv的样式
        String rightText = attributes.getString(R.styleable.CommonItemLayout_tvRightText);
        int rightColor = attributes.getColor(R.styleable.CommonItemLayout_tvRightColor,getResources().getColor(R.color.user_home_text_color_black));
        // The right label defaults to 13sp, one less than the left and center labels.
        int rightSize = attributes.getInt(R.styleable.CommonItemLayout_tvRightSize,13);
        if (rightText != null) {
            tvRight.setText(rightText);
            tvRight.setTextColor(rightColor);
            tvRight.setTextSize(rightSize);
        }

        //底线与是否显示
        bottomLine = rootView.findViewById(R.id.bottom_line);
        // The divider is shown unless showLine is explicitly false.
        boolean showLine = attributes.getBoolean((R.styleable.CommonItemLayout_showLine),true);
        bottomLine.setVisibility(showLine?VISIBLE:GONE);

        //释放属性
        attributes.recycle();
    }
    public EditText getEditText(){
        return etCenter;
    }
    public String getEditTextTx(){
        return  etCenter.getText().toString().trim();
    }
    public ImageView getIvRight() {
        return ivRight;
    }

    public String getTvCenterTx(){
        return  tvCenter.getText().toString().trim();
    }
    public String getTvLeftTx(){
        return  tvLeft.getText().toString().trim();
    }
    public TextView getTvRight() {
        return tvRight;
    }

    public String getTvRightTx(){
        return  tvRight.getText().toString().trim();
    }
    public void setEditTextTx(String text){
        etCenter.setText(text);
    }
    public void setIvRightVisible(boolean visible){
        // Hiding uses INVISIBLE, so the right icon's space is kept, unlike the left icon, which
        // setup sets to GONE.
        ivRight.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
    public void setTvCenter(String text){
        tvCenter.setText(text);
    }
    public void setTvLeft(String text){
        tvLeft.setText(text);
    }
    public void setTvRight(String text){
        tvRight.setText(text);
    }
    public CommonItemLayout(Context context) {
        super(context);
    }
    public CommonItemLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout(context, attrs);
    }

    public CommonItemLayout(final Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
