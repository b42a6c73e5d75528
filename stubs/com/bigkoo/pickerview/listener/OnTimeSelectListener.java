// Stands in for Android-PickerView's OnTimeSelectListener (com.bigkoo.pickerview.listener):
// told the chosen date when the time picker's 确定 is pressed.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
