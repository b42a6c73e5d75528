/*
 * Shows a one-button privacy dialog built from the dialog_privacy layout, with the second link and
 * the decline button hidden. newInstance packs the url and button text into the arguments, which
 * onCreateView reads back. The remaining link opens PublicX5WebViewActivity on that url, and the
 * button only calls the listener, leaving dismissal to it.
 */
package com.yf.module_basetool.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.yf.module_basetool.R;
import com.yf.module_basetool.x5webview.PublicX5WebViewActivity;

/**
 * Asks the user to accept an updated privacy policy: the policy link opens the page at the url,
 * the button (okText) reports the acceptance. It has no decline; it cannot be cancelled.
 */
public class PolicyDialogFragment extends DialogFragment {

    public static final String KEY_URL = "url";
    public static final String KEY_OK_TEXT = "okText";

    /**
     * Held only in this field, so an instance re-created by the system has no listener until
     * setOnCancelClick is called again.
     */
    public OnCancelClick onCancelClick;

    public static PolicyDialogFragment newInstance(String url, String okText) {
        PolicyDialogFragment fragment = new PolicyDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        args.putString(KEY_OK_TEXT, okText);
        fragment.setArguments(args);
        // Back presses and outside taps leave it open; only code can dismiss it.
        fragment.setCancelable(false);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the style is in place before the dialog itself is created.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.myFragmentDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_privacy, container, false);
        rootView.findViewById(R.id.mViewFWXY).setVisibility(View.GONE);
        rootView.findViewById(R.id.btn_no).setVisibility(View.GONE);
        rootView.findViewById(R.id.mViewYS).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), PublicX5WebViewActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("type", 6);
            // getArguments() is non-null only for instances made by newInstance.
            bundle.putString("url", getArguments().getString(KEY_URL));
            intent.putExtras(bundle);
            startActivity(intent);
        });
        Button agree = rootView.findViewById(R.id.btn_agree);
        agree.setText(getArguments().getString(KEY_OK_TEXT));
        // The dialog is not dismissed here; the listener must do that. With no listener set, the
        // tap does nothing.
        agree.setOnClickListener(v -> {
            if (onCancelClick != null) {
                onCancelClick.DialogOKNext();
            }
        });
        return rootView;
    }

    public void setOnCancelClick(OnCancelClick onCancelClick) {
        this.onCancelClick = onCancelClick;
    }

    public interface OnCancelClick {
        /**
         * 点击了同意
         */
        void DialogOKNext();
    }
}
