// Stands in for RollingLayout (com.jkb.rollinglayout.RollingLayout): shows its adapter's item views
// one after another, rolling upward every few seconds while rolling is on; tells its listeners of
// each new item and of a tap on the item shown.
package com.jkb.rollinglayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.ViewAnimator;

import java.util.ArrayList;
import java.util.List;

public class RollingLayout extends ViewAnimator implements RollingLayoutAction {
    private static final long PAUSE_MS = 3000;
    private final List<OnRollingChangedListener> changedListeners = new ArrayList<>();
    private OnRollingItemClickListener itemClickListener;
    private BaseAdapter adapter;
    private boolean rolling;
    private final Runnable rollNext = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) {
                showNext();
                for (OnRollingChangedListener listener : changedListeners) {
                    listener.onRollingChanged(getCurrentView(), getDisplayedChild(), 0);
                }
            }
            postDelayed(this, PAUSE_MS);
        }
    };
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            fill();
        }
    };

    public RollingLayout(Context context) {
        this(context, null);
    }

    public RollingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1F, 0F));
        setOutAnimation(slide(0F, -1F));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0F, Animation.RELATIVE_TO_SELF, 0F,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(400);
        return animation;
    }

    @Override
    public void setAdapter(BaseAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        fill();
    }

    private void fill() {
        removeAllViews();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int index = i;
            View item = adapter.getView(i, null, this);
            item.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onRollingItemClick(v, RollingLayout.this, index);
                }
            });
            addView(item);
        }
    }

    @Override
    public void startRolling() {
        if (!rolling) {
            rolling = true;
            postDelayed(rollNext, PAUSE_MS);
        }
    }

    @Override
    public void stopRolling() {
        rolling = false;
        removeCallbacks(rollNext);
    }

    @Override
    public void addOnRollingChangedListener(OnRollingChangedListener listener) {
        changedListeners.add(listener);
    }

    @Override
    public void setOnRollingItemClickListener(OnRollingItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rolling) {
            removeCallbacks(rollNext);
            postDelayed(rollNext, PAUSE_MS);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(rollNext);
        super.onDetachedFromWindow();
    }
}
