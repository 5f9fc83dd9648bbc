/*
 * Shows product specification rows, each pairing a parameter's name with its value in two text
 * views of the layout given to the constructor.
 */
package com.velrenia.fnyx.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.GoodsParamsEntity;

import java.util.List;

public class GoodsParamsAdapter extends BaseQuickAdapter<GoodsParamsEntity, BaseViewHolder> {

    public GoodsParamsAdapter(int layoutResId, @Nullable List<GoodsParamsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsParamsEntity item) {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.text, item.getValue());
    }
}
