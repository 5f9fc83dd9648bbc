// Stand-in for AndroidPicker 4.x WheelPicker (com.github.gzuliyujiang.wheelpicker), not served by
// any registry: a LinearLayout holding one NumberPicker wheel over a list of options; usable in XML.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.github.gzuliyujiang.wheelpicker.contract.OnOptionSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class OptionWheelLayout extends LinearLayout {
    private final NumberPicker wheel;
    private List<?> data = new ArrayList<>();
    private OnOptionSelectedListener listener;

    public OptionWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setOnValueChangedListener((p, o, n) -> {
            if (listener != null) listener.onOptionSelected(n, data.get(n));
        });
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setData(List<?> data) {
        this.data = data;
        String[] texts = new String[data.size()];
        for (int i = 0; i < texts.length; i++) texts[i] = String.valueOf(data.get(i));
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(texts.length - 1, 0));
        wheel.setDisplayedValues(texts.length > 0 ? texts : null);
        wheel.setValue(0);
    }

    /** Moves the wheel to the option equal to {@code value}; leaves it where it is when none is. */
    public void setDefaultValue(Object value) {
        int i = data.indexOf(value);
        if (i >= 0) wheel.setValue(i);
    }

    public void setOnOptionSelectedListener(OnOptionSelectedListener listener) {
        this.listener = listener;
    }
}
