/*
 * Shows each saved search word, unchanged, in the item's text view; the adapter keeps no state of
 * its own.
 */
package com.velrenia.fnyx.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;

import java.util.List;

/**
 * One chip per saved search word.
 */
public class HistoryAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public HistoryAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.text, item);
    }
}
