/*
 * Binds one home navigation cell: the label from the item's text and the icon loaded from its
 * image URL with Glide.
 */
package com.velrenia.fnyx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.IndexNewEntity;

import java.util.List;

/**
 * Home navigation grid: icon and label.
 */
public class IndexTopAdapter extends BaseQuickAdapter<IndexNewEntity.NavBarBean.ListBean, BaseViewHolder> {
    public IndexTopAdapter(int layoutResId, @Nullable List<IndexNewEntity.NavBarBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexNewEntity.NavBarBean.ListBean item) {
        helper.setText(R.id.text, item.getText());
        // The icon is reloaded on every bind, so recycled cells always show the current item's
        // image.
        Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.img));
    }
}
