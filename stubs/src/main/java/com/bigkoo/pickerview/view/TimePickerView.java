// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), not served by any registry:
// a dialog with year/month/day NumberPicker wheels inside the builder's range; 确定 hands the date
// to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.TimePickerBuilder;

import java.util.Calendar;

/**
 * Puts the year, month and day wheels in an AlertDialog, while the library shows its own popup
 * with the buttons in a bar along its top.
 */
public class TimePickerView {
    private final TimePickerBuilder builder;
    private final LinearLayout row;
    private final NumberPicker year, month, day;

    public TimePickerView(TimePickerBuilder builder) {
        this.builder = builder;
        row = new LinearLayout(builder.context);
        year = wheel();
        month = wheel();
        day = wheel();
        Calendar now = Calendar.getInstance();
        if (builder.endDate != null && now.after(builder.endDate)) now = builder.endDate;
        year.setMinValue(builder.startDate != null ? builder.startDate.get(Calendar.YEAR) : 1900);
        year.setMaxValue(builder.endDate != null ? builder.endDate.get(Calendar.YEAR) : 2100);
        year.setValue(now.get(Calendar.YEAR));
        month.setMinValue(1);
        month.setMaxValue(12);
        month.setValue(now.get(Calendar.MONTH) + 1);
        day.setMinValue(1);
        fitDays();
        day.setValue(now.get(Calendar.DAY_OF_MONTH));
        year.setOnValueChangedListener((p, o, n) -> fitDays());
        month.setOnValueChangedListener((p, o, n) -> fitDays());
    }

    private NumberPicker wheel() {
        NumberPicker p = new NumberPicker(row.getContext());
        p.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    private Calendar picked() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year.getValue(), month.getValue() - 1, 1);
        return c;
    }

    private void fitDays() {
        day.setMaxValue(picked().getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public void show() {
        if (row.getParent() != null) ((ViewGroup) row.getParent()).removeView(row);
        new AlertDialog.Builder(builder.context)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> {
                    Calendar c = picked();
                    c.set(Calendar.DAY_OF_MONTH, day.getValue());
                    // Only the year wheel keeps to the range, so a month or day outside it can be
                    // picked and is moved here to the nearer end; the library's month and day
                    // wheels do not offer such values.
                    if (builder.startDate != null && c.before(builder.startDate)) c = builder.startDate;
                    if (builder.endDate != null && c.after(builder.endDate)) c = builder.endDate;
                    builder.listener.onTimeSelect(c.getTime(), row);
                })
                .show();
    }
}
