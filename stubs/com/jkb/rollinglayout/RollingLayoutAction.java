// Stands in for RollingLayout's RollingLayoutAction (com.jkb.rollinglayout): what a rolling view
// offers, and the listeners it tells of each roll and of a tap on the shown item.
package com.jkb.rollinglayout;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public interface RollingLayoutAction {
    void setAdapter(BaseAdapter adapter);

    void startRolling();

    void stopRolling();

    void addOnRollingChangedListener(OnRollingChangedListener listener);

    void setOnRollingItemClickListener(OnRollingItemClickListener listener);

    interface OnRollingChangedListener {
        /** rollingView: the item view now shown, at rollingViewIndex; rollingDirection 0 = upward. */
        void onRollingChanged(View rollingView, int rollingViewIndex, int rollingDirection);
    }

    interface OnRollingItemClickListener {
        void onRollingItemClick(View clickView, ViewGroup parent, int rollingViewIndex);
    }
}
