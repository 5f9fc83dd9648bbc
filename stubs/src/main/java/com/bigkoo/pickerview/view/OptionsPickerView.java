// Stand-in for Android-PickerView 4.x (com.bigkoo.pickerview), not served by any registry:
// a dialog with up to three linked NumberPicker wheels; 确定 hands the picked positions to the listener.
package com.bigkoo.pickerview.view;

import android.app.AlertDialog;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * Puts the wheels in an AlertDialog built at each show(), while the library shows its own popup
 * panel with the title and the 确定 and 取消 buttons in a bar along its top.
 */
public class OptionsPickerView<T> {
    private final OptionsPickerBuilder builder;
    private final LinearLayout row;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        this.builder = builder;
        row = new LinearLayout(builder.context);
        for (int i = 0; i < 3; i++) {
            wheels[i] = new NumberPicker(builder.context);
            wheels[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            // NumberPicker only gained setTextColor and setTextSize in Android 10, so before that
            // the builder's center color and text size have no effect here, while the library's
            // wheels use them on every version.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (builder.textColorCenter != 0) wheels[i].setTextColor(builder.textColorCenter);
                if (builder.textSize > 0) wheels[i].setTextSize(builder.textSize * builder.context.getResources().getDisplayMetrics().scaledDensity);
            }
            row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        wheels[0].setOnValueChangedListener((p, o, n) -> refill(1));
        wheels[1].setOnValueChangedListener((p, o, n) -> refill(2));
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        fill(wheels[0], options1);
        refill(1);
    }

    /** Reloads the wheels from level {@code from} on after a wheel before it moved. */
    private void refill(int from) {
        int i1 = wheels[0].getValue(), i2 = wheels[1].getValue();
        if (from <= 1) {
            fill(wheels[1], items2 != null && i1 < items2.size() ? items2.get(i1) : null);
            i2 = 0;
        }
        List<List<T>> cities = items3 != null && i1 < items3.size() ? items3.get(i1) : null;
        fill(wheels[2], cities != null && i2 < cities.size() ? cities.get(i2) : null);
    }

    static void fill(NumberPicker wheel, List<?> items) {
        int n = items == null ? 0 : items.size();
        String[] texts = new String[Math.max(n, 1)];
        texts[0] = "";
        for (int i = 0; i < n; i++) {
            Object o = items.get(i);
            texts[i] = o instanceof IPickerViewData ? ((IPickerViewData) o).getPickerViewText() : String.valueOf(o);
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(texts.length - 1);
        wheel.setDisplayedValues(texts);
        wheel.setValue(0);
        wheel.setVisibility(n == 0 ? View.GONE : View.VISIBLE);
    }

    public void show() {
        if (row.getParent() != null) ((ViewGroup) row.getParent()).removeView(row);
        new AlertDialog.Builder(builder.context)
                .setTitle(builder.title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (d, w) -> builder.listener.onOptionsSelect(
                        wheels[0].getValue(), wheels[1].getValue(), wheels[2].getValue(), row))
                .show();
    }
}
