/*
 * Builds a row made of a left icon and text, a center text, a center edit field, a right text and
 * icon, and a bottom divider, each configured from CommonItemLayout XML attributes. Only the
 * two-argument constructor, the one used when inflating from XML, inflates the children and
 * applies the attributes through parseAttributes. The other two constructors leave every view
 * field null. After construction, the getters and setters read and write the child views directly,
 * and the text getters trim what they return.
 */
package com.yf.user_app_common.widget.view;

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

import com.yf.user_app_common.R;

public class CommonItemLayout extends LinearLayout {

    public View rootView ;
    public ImageView leftIcon ;    //左边图片
    public TextView leftText ;     //左边文本
    public TextView centerText ;   //中间文本
    public EditText centerEditText ;   //中间EditText
    public TextView rightText ;    //右边文本
    public ImageView rightIcon ;   //右边图片
    public View bottomLine ;       //底部分隔线



    public CommonItemLayout(Context context) {
        super( context  );
    }

    public CommonItemLayout(Context context ,  AttributeSet attrs) {
        super( context , attrs );
        parseAttributes( context , attrs ) ;
    }

    public final void parseAttributes(Context context, AttributeSet attrs) {
        // Inflates with this view as the parent, so the row's children become children of this
        // LinearLayout.
        rootView = LayoutInflater.from(context).inflate(R.layout.view_common_item_layout , this ) ;
        // The TypedArray is recycled at the end of this method, so every attribute must be read
        // before that point.
        TypedArray attributes = context.obtainStyledAttributes(attrs , R.styleable.CommonItemLayout );
        RelativeLayout bgLayout = rootView.findViewById(R.id.parent_layout) ;
        // -1 marks the attribute as not set; only a positive resource id is applied.
        int bgDrawable = attributes.getResourceId(R.styleable.CommonItemLayout_bgDrawable , -1) ;
        if( bgDrawable > 0 ){
            bgLayout.setBackgroundResource( bgDrawable );
        }
        // bgColor is read as a resource id, so it must reference a color resource such as
        // @color/white; a literal like #FFFFFF gives no id and is skipped. Because it is set after
        // bgDrawable, it replaces that background when both are given.
        int bgColor = attributes.getResourceId(R.styleable.CommonItemLayout_bgColor , -1) ;
        if( bgColor > 0 ){
            bgLayout.setBackgroundColor( getResources().getColor(bgColor)  );
        }

        //左边图片
        leftIcon = rootView.findViewById(R.id.iv_left);
        leftText = rootView.findViewById(R.id.tv_left);
        //图片判断
        int resId = attributes.getResourceId( R.styleable.CommonItemLayout_ivLeft , -1 ) ;
        // Without ivLeft, the icon is removed from the layout with GONE rather than left blank.
        if( resId > 0 ){
            leftIcon.setImageResource( resId  );
            leftIcon.setVisibility( View.VISIBLE );
        }else{
            leftIcon.setVisibility( View.GONE );
        }
        //文字判断
        String text = attributes.getString( R.styleable.CommonItemLayout_tvLeftText ) ;
        int textColor = attributes.getColor( R.styleable.CommonItemLayout_tvLeftColor , getResources().getColor(R.color.user_home_text_color_black) );
        // Sizes are plain integers passed to setTextSize, which reads them as sp, so 16 gives
        // 16sp. Color and size are applied only when the text attribute is present.
        int size = attributes.getInt( R.styleable.CommonItemLayout_tvLeftSize , 14 );
        if( text != null ){
            leftText.setText( text );
            leftText.setTextColor( textColor );
            leftText.setTextSize( size );
        }

        //中间文本
        centerText = rootView.findViewById(R.id.tv_center) ;
        text = attributes.getString(R.styleable.CommonItemLayout_tvCenterText) ;
        textColor = attributes.getColor( R.styleable.CommonItemLayout_tvCenterColor, getResources().getColor(R.color.user_home_text_color_black) );
        size = attributes.getInt( R.styleable.CommonItemLayout_tvCenterSize , 14 );
        if( text != null ){
            centerText.setText( text );
            centerText.setTextColor( textColor );
            centerText.setTextSize( size );
        }
        //中间edittext
        centerEditText = rootView.findViewById(R.id.et_center) ;
        text = attributes.getString(R.styleable.CommonItemLayout_etText) ;
        // The edit field reuses tvCenterColor for both its text and its hint.
        textColor = attributes.getColor( R.styleable.CommonItemLayout_tvCenterColor, getResources().getColor(R.color.user_home_text_color_black) );
        String hint = attributes.getString( R.styleable.CommonItemLayout_etHintText ) ;
        boolean canEdit = attributes.getBoolean(R.styleable.CommonItemLayout_etInputAble , false) ;
        centerEditText.setText( text );
        centerEditText.setFocusable( canEdit );
        centerEditText.setTextColor( textColor );
        centerEditText.setHintTextColor(textColor);
        // A non-editable field also can't take focus and is made INVISIBLE, so it keeps its space
        // in the row; its hint is set only when it is editable.
        if ( canEdit ){
            centerEditText.setHint( hint );
        }else{
            centerEditText.setVisibility( INVISIBLE );
        }


        //右边文本
        rightText = rootView.findViewById(R.id.tv_right) ;
        rightIcon = rootView.findViewById(R.id.iv_right) ;
        resId = attributes.getResourceId( R.styleable.CommonItemLayout_ivRight , -1 ) ;
        // The right icon keeps its layout visibility; only its image changes when ivRight is
        // given.
        if( resId > 0 ){
            rightIcon.setImageResource(resId) ;
        }
        text = attributes.getString(R.styleable.CommonItemLayout_tvRightText) ;
        textColor = attributes.getColor( R.styleable.CommonItemLayout_tvRightColor , getResources().getColor(R.color.user_home_text_color_black) );
        // The right text defaults to 13, where the left and center texts default to 14.
        size = attributes.getInt( R.styleable.CommonItemLayout_tvRightSize , 13 );
        if( text != null ){
            rightText.setText( text );
            rightText.setTextColor( textColor );
            rightText.setTextSize( size );
        }


        bottomLine =  rootView.findViewById(R.id.bottom_line ) ;
        // The divider shows unless showLine is set to false.
        boolean showLine = attributes.getBoolean(R.styleable.CommonItemLayout_showLine, true) ;
        bottomLine.setVisibility( showLine ? VISIBLE : GONE );
        attributes.recycle();
    }

    public CommonItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public EditText getEditText() {
        return centerEditText;
    }

    public String getEditTextTx(){
        // Trimmed, so "  abc " comes back as "abc"; the other text getters trim the same way.
        return centerEditText.getText().toString().trim();
    }

    public ImageView getIvRight() {
        return rightIcon;
    }

    public TextView getTvRight() {
        return rightText;
    }

    //设置左边文本
    public void setTvLeft( String text ){
        leftText.setText( text );
    }

    //获取中间文本
    public String getTvCenterTx(){
        return centerText.getText().toString().trim() ;
    }
    //设置中间文本
    public void setTvCenter( String text ){
        centerText.setText( text );
    }


    public void setEditTextTx(String  string){
        centerEditText.setText(string);
    }

    //右边文本
    public void setTvRight( String text ){
        rightText.setText( text );
    }


    //获取左边的文本
    public String getTvLeftTx(){
        return leftText.getText().toString().trim() ;
    }

    //获取右边文本
    public String getTvRightTx(){
        return rightText.getText().toString().trim() ;
    }

    //为 true 时隐藏右边icon
    public void setIvRightVisible(boolean hide) {
        // Passing false changes nothing, so this method can't bring back an icon hidden earlier.
        if( hide ){
            rightIcon.setVisibility(INVISIBLE);
        }
    }


}
