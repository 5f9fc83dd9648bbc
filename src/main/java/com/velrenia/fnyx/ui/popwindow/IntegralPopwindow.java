/*
 * Shows a fixed list of five points-log filters as a full-width drop-down and reports the picked
 * one. The rows show NAMES. A tap closes the popup and hands the listener the code at the same
 * index in TYPES, together with its label. setListener must be called before a row is tapped.
 */
package com.velrenia.fnyx.ui.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * Drop-down of the points log filters (the type sent to user.userpointlog); a tap reports the
 * type and its label, then dismisses.
 */
public class IntegralPopwindow extends PopupWindow {

    /**
     * Paired by index with NAMES, so both arrays must keep the same length and order. The codes
     * are not consecutive, so the row position itself is never the code.
     */
    private static final String[] TYPES = {"0", "1", "2", "7", "8"};
    private static final String[] NAMES = {"全部", "消费", "退款", "平台调整", "他人赠送"};
    private PoistionListener listener;

    public interface PoistionListener {
        void getPosition(String type, String name);
    }

    public IntegralPopwindow(Context context) {
        super(context);
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, NAMES));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            dismiss();
            // For example, tapping row 3 sends code "7" with the label 平台调整.
            listener.getPosition(TYPES[position], NAMES[position]);
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        // Focusable, so the popup takes key events such as back before the screen beneath it does.
        setFocusable(true);
    }

    public void setListener(PoistionListener listener) {
        this.listener = listener;
    }

    /**
     * Opens right under the anchor, centred across the screen.
     */
    public void showAtDropDownCenter(View anchor) {
        int[] xy = new int[2];
        anchor.getLocationOnScreen(xy);
        // Same placement as the other drop-downs: the popup's top sits at the anchor's bottom
        // edge, centred horizontally.
        showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, xy[1] + anchor.getHeight());
    }
}
