/*
 * Binds the home category strip, taking text color and underline from each item's own select flag.
 * Changing the selection therefore means updating those flags and refreshing the adapter.
 */
package com.velrenia.fnyx.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.IndexNewEntity;

import java.util.List;

/**
 * Category strip; the selected category is red and underlined.
 */
public class IndexTextAdapter extends BaseQuickAdapter<IndexNewEntity.GoodsCateBean, BaseViewHolder> {
    public IndexTextAdapter(int layoutResId, @Nullable List<IndexNewEntity.GoodsCateBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexNewEntity.GoodsCateBean item) {
        // setVisible makes the underline invisible rather than gone, so unselected items keep the
        // same height as the selected one.
        helper.setText(R.id.text, item.getName())
                .setTextColor(R.id.text, mContext.getColor(item.isSelect() ? R.color.colorPrimary : R.color.color222))
                .setVisible(R.id.line, item.isSelect());
    }
}
