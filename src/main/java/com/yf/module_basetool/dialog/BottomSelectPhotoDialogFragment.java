/*
 * Bottom action sheet offering take photo, choose from album and cancel. onCreateView inflates the
 * layout, binds the three text views and wires the first two to the listener followed by dismiss.
 * onStart then pins the window to the bottom at full width on a transparent background. The
 * listener has to be set through setOnDialogClickListener before the user taps either photo
 * option.
 */
package com.yf.module_basetool.dialog;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

public class BottomSelectPhotoDialogFragment extends DialogFragment {

    public TextView mTvTakephoto;
    public TextView mTvChoosephoto;
    public TextView mTvChooseCancel;
    public OnDialogClickListener onDialogClickListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect when called before the dialog is created, hence onCreate.
        setStyle(STYLE_NO_TITLE, R.style.ActionSheetDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.view_select_bankcard_bottom_dialog, container, false);
        mTvTakephoto = view.findViewById(R.id.mTvTakephoto);
        mTvChoosephoto = view.findViewById(R.id.mTvChoosephoto);
        mTvChooseCancel = view.findViewById(R.id.mTvChooseCancel);

        // No null check here: tapping a photo option with no listener set throws
        // NullPointerException. The callback runs before dismiss, while the fragment is still
        // attached.
        mTvTakephoto.setOnClickListener(v -> {
            onDialogClickListener.takeCardPhoto();
            dismiss();
        });
        mTvChoosephoto.setOnClickListener(v -> {
            onDialogClickListener.selectPhoto();
            dismiss();
        });
        mTvChooseCancel.setOnClickListener(v -> {
            dismiss();
        });


        setCancelable(true);
        // Outside taps and back press both close the sheet, without any callback.
        getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    @Override
    @SuppressLint("ResourceType")
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then; gravity and width are written
        // back with setAttributes.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * 弹框事件监听
     */
    public interface OnDialogClickListener {

        /**
         * 拍照
         */
        void takeCardPhoto();

        /**
         * 选择相册
         */
        void selectPhoto();
    }

    public void setOnDialogClickListener(OnDialogClickListener onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

}
