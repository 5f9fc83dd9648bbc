/*
 * Binds one flash-sale row: the goods name, the sale price from getGroup_price above the regular
 * getPrice drawn struck through, the start and end times, and the goods image loaded by Glide.
 */
package com.velrenia.fnyx.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.SeckillEntity;

import java.util.List;

/**
 * Flash-sale row: goods, sale price over the struck-through price, and the sale's times.
 */
public class SeckillAdapter extends BaseQuickAdapter<SeckillEntity.ListBean, BaseViewHolder> {
    public SeckillAdapter(int layoutResId, @Nullable List<SeckillEntity.ListBean> data, int type) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SeckillEntity.ListBean item) {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.price, "￥" + item.getGroup_price())
                .setText(R.id.oldprice, "￥" + item.getPrice())
                .setText(R.id.date, "开抢时间：" + item.getStart_time() + "\n结束时间：" + item.getEnd_time());
        TextView oldprice = helper.getView(R.id.oldprice);
        // setFlags replaces the paint's flags with the strike-through alone. It runs on every bind
        // because a recycled view keeps its paint.
        oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        Glide.with(mContext).load(item.getImages()).into((ImageView) helper.getView(R.id.img));
    }
}
