package com.yf.module_basetool.widget;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.yf.module_basetool.R;

/**
 * Fills the title bar of a screen, the views of layout include_title_bar (title_bar_layout,
 * title_bar_back, title_bar_title, title_bar_right) inside the screen's layout.
 */
public class TitleBarHelper {

    public interface OnBackListener {
        void onBackClick();
    }

    public interface OnNextListener {
        void onNextClick();
    }

    /**
     * Collects the bar's settings; build() applies all of them to the bar views. A screen may
     * change settings and call build() again.
     */
    public static class Builder {

        private final Activity activity;
        private View view;
        private String title;
        private boolean back;
        private int titleColor;
        private int backgroundColor;
        private String rightText;
        private int rightTextColor;
        private int iconRight;
        private OnBackListener onBackListener;
        private OnNextListener onNextListener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * The view holding the bar, for a fragment's own layout; by default the activity's.
         */
        public Builder setView(View view) {
            this.view = view;
            return this;
        }

        public Builder setOnBackListener(OnBackListener onBackListener) {
            this.onBackListener = onBackListener;
            return this;
        }

        /**
         * Colours the activity's status bar now. A fragment's builder (setView) leaves its host's
         * status bar alone.
         */
        public Builder setStatusBarTintResource(int colorRes) {
            if (view == null) {
                ImmersionBar.with(activity).statusBarColor(colorRes).init();
            }
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Shows the back arrow, which calls the OnBackListener.
         */
        public Builder setBack(boolean back) {
            this.back = back;
            return this;
        }

        public Builder setTitleColor(int colorRes) {
            this.titleColor = colorRes;
            return this;
        }

        public Builder setBackgroundColor(int colorRes) {
            this.backgroundColor = colorRes;
            return this;
        }

        /**
         * The right-hand action text; "" hides it.
         */
        public Builder setIsRightText(String rightText) {
            this.rightText = rightText;
            return this;
        }

        public Builder setIsRightTextColor(int colorRes) {
            this.rightTextColor = colorRes;
            return this;
        }

        /**
         * An icon before the right-hand text.
         */
        public Builder setIconRight(int drawableRes) {
            this.iconRight = drawableRes;
            return this;
        }

        /**
         * Called when the right-hand text is tapped.
         */
        public Builder setOnNextListener(OnNextListener onNextListener) {
            this.onNextListener = onNextListener;
            return this;
        }

        private <V extends View> V find(int id) {
            return view != null ? view.findViewById(id) : activity.findViewById(id);
        }

        public void build() {
            View layout = find(R.id.title_bar_layout);
            ImageView backView = find(R.id.title_bar_back);
            TextView titleView = find(R.id.title_bar_title);
            TextView rightView = find(R.id.title_bar_right);
            if (layout != null && backgroundColor != 0) {
                layout.setBackgroundColor(ContextCompat.getColor(activity, backgroundColor));
            }
            if (backView != null) {
                backView.setVisibility(back ? View.VISIBLE : View.GONE);
                backView.setOnClickListener(v -> {
                    if (onBackListener != null) {
                        onBackListener.onBackClick();
                    }
                });
            }
            if (titleView != null) {
                titleView.setText(title);
                if (titleColor != 0) {
                    titleView.setTextColor(ContextCompat.getColor(activity, titleColor));
                }
            }
            if (backView != null && titleColor != 0) {
                backView.setColorFilter(ContextCompat.getColor(activity, titleColor));
            }
            if (rightView != null) {
                boolean shown = !TextUtils.isEmpty(rightText) || iconRight != 0;
                rightView.setVisibility(shown ? View.VISIBLE : View.GONE);
                rightView.setText(rightText);
                rightView.setCompoundDrawablesWithIntrinsicBounds(iconRight, 0, 0, 0);
                if (rightTextColor != 0) {
                    rightView.setTextColor(ContextCompat.getColor(activity, rightTextColor));
                }
                rightView.setOnClickListener(v -> {
                    if (onNextListener != null) {
                        onNextListener.onNextClick();
                    }
                });
            }
        }
    }
}
