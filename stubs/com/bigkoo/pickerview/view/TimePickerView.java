// Stands in for Android-PickerView's TimePickerView (com.bigkoo.pickerview.view): columns for the
// year (1900-2100), month, day, hours, minutes and seconds the builder's type shows, starting at the
// builder's date (else now); 确定 reports the picked date.
package com.bigkoo.pickerview.view;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final WheelColumn[] columns = new WheelColumn[6];
    private final int[] picked = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        picked[0] = date.get(Calendar.YEAR) - START_YEAR;
        picked[1] = date.get(Calendar.MONTH);
        picked[2] = date.get(Calendar.DAY_OF_MONTH) - 1;
        picked[3] = date.get(Calendar.HOUR_OF_DAY);
        picked[4] = date.get(Calendar.MINUTE);
        picked[5] = date.get(Calendar.SECOND);
        // Years stay 1900-2100 and every month and day is offered, because this stub ignores the
        // builder's setRangDate range, which the library enforces.
        int[] sizes = {END_YEAR - START_YEAR + 1, 12, daysInMonth(), 24, 60, 60};
        int[] firsts = {START_YEAR, 1, 1, 0, 0, 0};
        for (int i = 0; i < 6; i++) {
            final int which = i;
            columns[i] = addColumn();
            columns[i].setItems(numbers(firsts[i], sizes[i], LABELS[i]), picked[i]);
            columns[i].onPick = index -> {
                picked[which] = index;
                if (which < 2) {
                    picked[2] = Math.min(picked[2], daysInMonth() - 1);
                    columns[2].setItems(numbers(1, daysInMonth(), LABELS[2]), picked[2]);
                }
            };
            if (options.type.length <= i || !options.type[i]) {
                columns[i].setVisibility(android.view.View.GONE);
            }
        }
    }

    private int daysInMonth() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(START_YEAR + picked[0], picked[1], 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private static List<String> numbers(int first, int count, String label) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add((first + i) + label);
        }
        return list;
    }

    @Override
    protected void returnData() {
        if (mPickerOptions.timeSelectListener != null) {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(START_YEAR + picked[0], picked[1], picked[2] + 1, picked[3], picked[4], picked[5]);
            // The view argument is null in this stub. The library passes the tapped confirm view.
            mPickerOptions.timeSelectListener.onTimeSelect(c.getTime(), null);
        }
    }
}
