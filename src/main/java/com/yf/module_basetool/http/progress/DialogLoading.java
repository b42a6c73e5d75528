package com.yf.module_basetool.http.progress;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The "please wait" dialog shown while a request runs. Two forms: a screen's own instance
 * (new DialogLoading(context, theme), show, close), or the shared one of getInstance that the
 * request plumbing shows and a screen may close with dismiss(context).
 */
public class DialogLoading {

    private static DialogLoading instance;
    /** The instance whose dialog shows now, if any (closeShown). */
    private static DialogLoading shown;

    public Dialog mDialog;
    private final int themeResId;
    private Context owner;

    /**
     * @param themeResId the dialog theme; 0 for the default one
     */
    public DialogLoading(Context context, int themeResId) {
        this.themeResId = themeResId;
        this.owner = context;
    }

    public static synchronized DialogLoading getInstance(Context context) {
        if (instance == null) {
            instance = new DialogLoading(context, 0);
        }
        return instance;
    }

    /**
     * Shows the dialog over the activity with the message, replacing one already showing. It cannot
     * be cancelled by the user; the caller closes it when the request ends.
     */
    public void show(Activity activity, String message) {
        close();
        if (activity == null || activity.isFinishing()) {
            return;
        }
        owner = activity;
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (24 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        content.addView(new ProgressBar(activity));
        TextView text = new TextView(activity);
        text.setText(message);
        text.setGravity(Gravity.CENTER);
        content.addView(text);
        mDialog = new Dialog(activity, themeResId);
        mDialog.setCancelable(false);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setContentView(content);
        mDialog.show();
        shown = this;
    }

    public void close() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog = null;
        if (shown == this) {
            shown = null;
        }
    }

    /**
     * Closes the dialog showing now, whichever instance showed it (a screen's own or the shared one).
     */
    public static void closeShown() {
        if (shown != null) {
            shown.close();
        }
    }

    /**
     * Closes the dialog if it was shown for this context.
     */
    public void dismiss(Context context) {
        if (context == owner) {
            close();
        }
    }
}
