/*
 * Binds one tracking step: its description and time, with the description color marking the first
 * row.
 */
package com.velrenia.fnyx.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.LogisticsEntiy;

import java.util.List;

/**
 * Tracking steps, newest first as the carrier sends them; the newest one is red.
 */
public class LogisticsAdapter extends BaseQuickAdapter<LogisticsEntiy.InfoBean.DataBean, BaseViewHolder> {
    public LogisticsAdapter(int layoutResId, @Nullable List<LogisticsEntiy.InfoBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsEntiy.InfoBean.DataBean item) {
        // The color is set on every bind, so a recycled row that was once first does not keep the
        // highlight. Only the step text is recolored; the date is left alone.
        int color = mContext.getColor(helper.getAdapterPosition() == 0 ? R.color.colorPrimary : R.color.color222);
        helper.setText(R.id.text, item.getContext())
                .setText(R.id.date, item.getTime())
                .setTextColor(R.id.text, color);
    }
}
