/*
 * Shows each entry's title and ctime as text and loads its cover into a round image view with
 * Glide; no state is kept between rows.
 */
package com.velrenia.fnyx.ui.adapter;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.AgreeListEntity;

import java.util.List;

import org.raphets.roundimageview.RoundImageView;

public class AgreeListAdapter extends BaseQuickAdapter<AgreeListEntity.ListBean, BaseViewHolder> {
    public AgreeListAdapter(int layoutResId, @Nullable List<AgreeListEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgreeListEntity.ListBean item) {
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.date, item.getCtime());
        // The cast requires the layout's img view to be a RoundImageView; any other view type
        // throws ClassCastException at bind.
        Glide.with(mContext).load(item.getCover()).into((RoundImageView)helper.getView(R.id.img));
    }
}
