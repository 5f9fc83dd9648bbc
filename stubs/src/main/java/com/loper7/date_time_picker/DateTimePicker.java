// Stand-in for DateTimePicker (com.loper7.date_time_picker), not served by any registry:
// a FrameLayout usable in XML; setLayout inflates a layout whose NumberPickers carry the tags
// "year", "month", "day", "hour", "minute" (any may be left out) and getMillisecond reads them.
package com.loper7.date_time_picker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import java.util.Calendar;

public class DateTimePicker extends FrameLayout {
    private static final String[] TAGS = {"year", "month", "day", "hour", "minute"};
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
    private final NumberPicker[] wheels = new NumberPicker[5];

    public DateTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLayout(int layoutId) {
        removeAllViews();
        LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        Calendar now = Calendar.getInstance();
        int[][] ranges = {{1900, 2100}, {1, 12}, {1, 31}, {0, 23}, {0, 59}};
        for (int i = 0; i < 5; i++) {
            // Wheels are found by tag in this stub, while the library finds its own NumberPicker
            // views by fixed ids in a custom layout.
            wheels[i] = findViewWithTag(TAGS[i]);
            if (wheels[i] == null) continue;
            wheels[i].setMinValue(ranges[i][0]);
            wheels[i].setMaxValue(ranges[i][1]);
            wheels[i].setValue(now.get(FIELDS[i]) + (i == 1 ? 1 : 0));
            wheels[i].setOnValueChangedListener((p, o, n) -> fitDays());
        }
        fitDays();
    }

    private void fitDays() {
        if (wheels[2] != null) wheels[2].setMaxValue(picked(false).getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    private Calendar picked(boolean withDay) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 5; i++) {
            if (wheels[i] != null && (withDay || i != 2)) c.set(FIELDS[i], wheels[i].getValue() - (i == 1 ? 1 : 0));
        }
        return c;
    }

    public long getMillisecond() {
        return picked(true).getTimeInMillis();
    }
}
