/*
 * Lays out one styled box per character of a string in a centred horizontal row. Each setData call
 * rebuilds the row from scratch.
 */
package com.velrenia.fnyx.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velrenia.fnyx.R;

/**
 * Shows a number with each character alone in its own box (the dividend pool amount).
 */
public class TextAloneView extends LinearLayout {

    public TextAloneView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setData(String text) {
        // Clears the previous value's boxes, so repeated calls replace the row rather than append
        // to it.
        removeAllViews();
        // 2dp in pixels. Each box gets 6dp side padding, 2dp top and bottom padding and 2dp
        // margins on either side, so neighbouring boxes sit 4dp apart.
        int gap = (int) (2 * getResources().getDisplayMetrics().density);
        // Every character gets a box, digits and separators alike: "1,234.5" gives seven boxes,
        // and an empty string leaves the row empty.
        for (char c : text.toCharArray()) {
            TextView box = new TextView(getContext());
            box.setText(String.valueOf(c));
            box.setTextColor(Color.WHITE);
            box.setTextSize(20);
            box.setGravity(Gravity.CENTER);
            box.setBackgroundResource(R.drawable.bg_textalone);
            box.setPadding(gap * 3, gap, gap * 3, gap);
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.setMargins(gap, 0, gap, 0);
            addView(box, lp);
        }
    }
}
