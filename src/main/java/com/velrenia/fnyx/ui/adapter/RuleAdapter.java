/*
 * Binds one rule row: the item's name in the name view and its value in the text view, both shown
 * as received.
 */
package com.velrenia.fnyx.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.RuleEntity;

import java.util.List;

/**
 * One rule per row: its name and its value.
 */
public class RuleAdapter extends BaseQuickAdapter<RuleEntity.ListBean, BaseViewHolder> {
    public RuleAdapter(int layoutResId, @Nullable List<RuleEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RuleEntity.ListBean item) {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.text, item.getValue());
    }
}
