package com.velrenia.fnyx.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.IntegralEntiy;

import java.util.List;

/**
 * Points or seeds log row: what it was for, when, and the amount, red when it was added.
 */
public class IntegralAdapter extends BaseQuickAdapter<IntegralEntiy, BaseViewHolder> {
    public IntegralAdapter(int layoutResId, @Nullable List<IntegralEntiy> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralEntiy item) {
        String num = "" + item.getNum();
        helper.setText(R.id.name, item.getRemarks())
                .setText(R.id.date, item.getCtime())
                .setText(R.id.price, num)
                .setTextColor(R.id.price, mContext.getColor(num.contains("-") ? R.color.color222 : R.color.colorPrimary));
    }
}
