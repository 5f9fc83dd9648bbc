// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), not served by any registry:
// collects the date range for the year/month/day picker dialog and builds it.
package com.bigkoo.pickerview.builder;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    public final Context context;
    public final OnTimeSelectListener listener;
    public Calendar startDate, endDate;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        this.startDate = startDate;
        this.endDate = endDate;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(this);
    }
}
