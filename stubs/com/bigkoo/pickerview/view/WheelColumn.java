// Part of the Android-PickerView stand-in (com.bigkoo.pickerview.view): one picker column, a
// scrolling list of rows; a tap picks a row, which is then shown highlighted.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

final class WheelColumn extends ScrollView {
    interface OnPick {
        void onPick(int index);
    }

    private final LinearLayout rows;
    private final int rowPadding;
    private int selected;
    OnPick onPick;

    WheelColumn(Context context, float rowPadding) {
        super(context);
        this.rowPadding = (int) rowPadding;
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        addView(rows);
    }

    /** Shows these rows with the given one picked; no rows hides the column. */
    void setItems(List<String> items, int pick) {
        rows.removeAllViews();
        int count = items == null ? 0 : items.size();
        for (int i = 0; i < count; i++) {
            final int index = i;
            TextView row = new TextView(getContext());
            row.setText(items.get(i));
            row.setGravity(Gravity.CENTER);
            row.setTextSize(16);
            row.setPadding(0, rowPadding, 0, rowPadding);
            // Unlike the library's WheelView, where the row that stops in the centre after
            // scrolling becomes the pick, a row here is picked only by this tap; scrolling alone
            // leaves the pick unchanged.
            row.setOnClickListener(v -> {
                select(index);
                if (onPick != null) {
                    onPick.onPick(index);
                }
            });
            rows.addView(row);
        }
        setVisibility(count == 0 ? GONE : VISIBLE);
        select(count == 0 ? 0 : Math.max(0, Math.min(pick, count - 1)));
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView row = (TextView) rows.getChildAt(i);
            boolean on = i == index;
            row.setTextColor(on ? 0xFF2A2A2A : 0xFFA8A8A8);
            row.setTypeface(null, on ? Typeface.BOLD : Typeface.NORMAL);
            row.setBackgroundColor(on ? 0xFFEDEDED : 0x00000000);
        }
        post(() -> {
            if (index < rows.getChildCount()) {
                scrollTo(0, Math.max(0, rows.getChildAt(index).getTop() - getHeight() / 2));
            }
        });
    }

    int getSelected() {
        return selected;
    }
}
