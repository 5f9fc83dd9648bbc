/*
 * Shows each goods entry's name, price and image loaded by Glide; getPoint is a separate helper
 * for two-decimal formatting.
 */
package com.velrenia.fnyx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.BuGoodsEntity;

import java.util.List;

public class BuGoodsAdapter extends BaseQuickAdapter<BuGoodsEntity.ListBean, BaseViewHolder> {
    private int type;

    public BuGoodsAdapter(int layoutResId, @Nullable List<BuGoodsEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuGoodsEntity.ListBean item) {
        helper.setText(R.id.producename, item.getName());
        helper.setText(R.id.price, item.getPrice());
        Glide.with(mContext).load(item.getImage_url()).into((ImageView) helper.getView(R.id.img));
    }
    /**
     * Formats with the default locale to two decimals, rounding half up: 3.14159 becomes "3.14"
     * and 2.5 becomes "2.50".
     */
    public String getPoint(double money) {
        return String.format("%.2f", money);
    }
}
