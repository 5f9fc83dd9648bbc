/*
 * Plain list adapter for a grid of log filter types, with one cell marked as selected. setData
 * replaces the list and setCheckItem moves the mark. Both call notifyDataSetChanged so the grid
 * redraws.
 */
package com.velrenia.fnyx.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velrenia.fnyx.R;
import com.velrenia.fnyx.network.JddResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of log filter types with one checked cell, the first one until another is picked.
 */
public class IntegralTypeAdapter extends BaseAdapter {
    private Context context;
    private List<JddResponse.TypeBean> list;
    /**
     * Starts at 0, so the first type is checked until setCheckItem is called. A value outside the
     * list leaves no cell checked.
     */
    private int checkItem;

    public IntegralTypeAdapter(Context context, List<JddResponse.TypeBean> list) {
        this.context = context;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void setData(List<JddResponse.TypeBean> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void setCheckItem(int checkItem) {
        this.checkItem = checkItem;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused, and their text and selected state are reset on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_integraltype, parent, false);
        }
        TextView text = convertView.findViewById(R.id.text);
        text.setText(list.get(position).getName());
        text.setSelected(position == checkItem);
        return convertView;
    }
}
