/*
 * Shows a new-version prompt built from its arguments. newInstance stores the download url, the
 * version text and the forced flag, and sets whether the dialog can be cancelled. onCreateView
 * fills the title and text, hides the "later" button and its divider when the update is forced,
 * and makes "update" open the url with ACTION_VIEW.
 */
package com.yf.user_app_common.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yf.user_app_common.R;

/**
 * Offers a new app version: "立即更新" opens the download url, "以后再说" closes the prompt. When
 * servBack is true the server requires the update, so the prompt cannot be closed.
 */
public class UserUpdateApkDialogFragment extends DialogFragment {

    public static final String KEY_URL = "downloadUrl";
    public static final String KEY_NAME = "name";
    public static final String KEY_FORCED = "servBack";

    /**
     * When servBack is true, setCancelable(false) keeps back and outside taps from closing the
     * dialog.
     */
    public static UserUpdateApkDialogFragment newInstance(String downloadUrl, String name, boolean servBack) {
        UserUpdateApkDialogFragment fragment = new UserUpdateApkDialogFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, downloadUrl);
        args.putString(KEY_NAME, name);
        args.putBoolean(KEY_FORCED, servBack);
        fragment.setArguments(args);
        fragment.setCancelable(!servBack);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; the look comes from myFragmentDialogStyle.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.myFragmentDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_common_system_new, container, false);
        boolean forced = getArguments().getBoolean(KEY_FORCED);
        ((TextView) view.findViewById(R.id.tv_dialog_sing_out_first_title)).setText("发现新版本");
        ((TextView) view.findViewById(R.id.tv_dialog_sing_out_second_title)).setText(getArguments().getString(KEY_NAME));
        TextView later = view.findViewById(R.id.dia_sign_out_no);
        later.setText("以后再说");
        later.setOnClickListener(v -> dismiss());
        // Forced: only the update button is left, so nothing in the layout dismisses the dialog.
        if (forced) {
            later.setVisibility(View.GONE);
            view.findViewById(R.id.dia_sign_out_divider).setVisibility(View.GONE);
        }
        TextView update = view.findViewById(R.id.dia_sign_out_ok);
        update.setText("立即更新");
        // Opening the url does not dismiss the dialog, so it is still shown on return.
        update.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(getArguments().getString(KEY_URL)))));
        return view;
    }
}
