/*
 * Binds one signed-up activity row with the same title, date range, seed cost and cover as the
 * open-activity row. It adds a status text on top of those.
 */
package com.velrenia.fnyx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.SourceListEntity;

import java.util.List;

/**
 * An activity the user signed up for: cover, title, dates, seeds paid and its mark.
 */
public class ZhunongSignUpAdapter extends BaseQuickAdapter<SourceListEntity.ListBean, BaseViewHolder> {
    public ZhunongSignUpAdapter(int layoutResId, @Nullable List<SourceListEntity.ListBean> data, int type) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceListEntity.ListBean item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.date, item.getStart_time() + " 至 " + item.getEnd_time())
                .setText(R.id.price, item.getZhong_pay() + "种子");
        // The status is always the fixed 已报名 (signed up). Nothing in the item decides it.
        helper.setText(R.id.status, "已报名");
        Glide.with(mContext).load(item.getCover()).into((ImageView) helper.getView(R.id.img));
    }
}
