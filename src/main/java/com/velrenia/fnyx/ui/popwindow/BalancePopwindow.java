/*
 * Shows the balance record types as a full-width white drop-down list and reports the picked type.
 * The constructor copies the entities' names into a list of their own in the same order, so one
 * row position indexes both lists. The click handler closes the popup, then passes the entity's id
 * and the shown name to the listener. setListener must be called before a row can be tapped.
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

import com.velrenia.fnyx.entity.BalanceTypeEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of the balance record types (user.get_type); a tap reports the type's id and name,
 * then dismisses.
 */
public class BalancePopwindow extends PopupWindow {

    /**
     * Called on each tap with no null check.
     */
    private PoistionListener listener;

    public interface PoistionListener {
        void getPosition(String id, String title);
    }

    public BalancePopwindow(Context context, List<BalanceTypeEntity> list) {
        super(context);
        // Built in the same order as list, so position p shows the name of list.get(p).
        List<String> names = new ArrayList<>();
        for (BalanceTypeEntity entity : list) {
            names.add(entity.getName());
        }
        ListView listView = new ListView(context);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The popup closes before the listener runs, so the listener can open another popup or
            // screen.
            dismiss();
            listener.getPosition(list.get(position).getId(), names.get(position));
        });
        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // With a background set and outside touches accepted, a tap outside the list closes the
        // popup.
        setOutsideTouchable(true);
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
        // The y offset is the anchor's bottom edge on screen: an anchor whose top is at 300px and
        // whose height is 120px puts the popup's top at 420px.
        showAtLocation(anchor, Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, xy[1] + anchor.getHeight());
    }
}
