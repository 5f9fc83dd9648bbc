/*
 * Builds a spec chooser from a list of groups. setData clears the view, then adds each group's
 * title followed by rows of up to three equal-width values, each marked by its initial check flag.
 * Selection state lives on the views, not in the data. Tapping an unselected value marks it,
 * unmarks the other values of the same group only, then calls the listener. The model's check
 * flags are never updated, and the listener must be set before any value is tapped.
 */
package com.velrenia.fnyx.ui.view.shoppingselect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrenia.fnyx.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods spec chooser: per group its title, then its values in rows of three. One value per group
 * is chosen; tapping another value chooses it and reports the group title and value name.
 */
public class ShoppingSelectView extends LinearLayout {

    /**
     * Also the weight sum of each row, so every value takes a third of the row's width.
     */
    private static final int PER_ROW = 3;
    private OnSelectedListener listener;

    public ShoppingSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        this.listener = listener;
    }

    public void setData(List<BigClassification> data) {
        removeAllViews();
        // 6dp in pixels, used for both padding and margins.
        int gap = (int) (6 * getResources().getDisplayMetrics().density);
        for (BigClassification big : data) {
            TextView title = new TextView(getContext());
            title.setText(big.getTitle());
            title.setTextColor(0xFF333333);
            title.setPadding(gap, gap, gap, 0);
            addView(title);
            // A separate list for each group, captured by that group's handlers, so choosing a
            // value in one group leaves the other groups untouched.
            List<TextView> values = new ArrayList<>();
            LinearLayout row = null;
            for (int i = 0; i < big.getList().size(); i++) {
                // A new row starts at indices 0, 3, 6 and so on. Five values give rows of three
                // and two, and the second row leaves its last third empty.
                if (i % PER_ROW == 0) {
                    row = new LinearLayout(getContext());
                    row.setWeightSum(PER_ROW);
                    addView(row);
                }
                BigClassification.SmallClassification small = big.getList().get(i);
                TextView value = new TextView(getContext());
                value.setText(small.getName());
                value.setGravity(Gravity.CENTER);
                value.setPadding(gap, gap, gap, gap);
                // If the data flags several values of a group, all of them start marked; the first
                // tap in that group leaves only the tapped value marked.
                mark(value, small.isCheck());
                value.setOnClickListener(v -> {
                    // Tapping the value already chosen does nothing and reports nothing.
                    if (value.isSelected()) {
                        return;
                    }
                    for (TextView other : values) {
                        mark(other, other == value);
                    }
                    listener.onSelected(big.getTitle(), small.getName());
                });
                values.add(value);
                // Zero width with weight 1 sizes each value from the row's width rather than from
                // its text.
                LayoutParams lp = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                lp.setMargins(gap, gap, gap, 0);
                row.addView(value, lp);
            }
        }
    }

    private static void mark(TextView value, boolean selected) {
        // The view's selected state is what the click guard reads, so it has to change together
        // with the background and text colour.
        value.setSelected(selected);
        value.setBackgroundResource(selected ? R.drawable.bg_select_on : R.drawable.bg_select_off);
        value.setTextColor(selected ? 0xFFE53935 : 0xFF333333);
    }
}
