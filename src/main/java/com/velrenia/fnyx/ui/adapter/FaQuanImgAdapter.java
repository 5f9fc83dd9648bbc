/*
 * Fills each cell with the image at its URL, loaded by Glide into the item's img view.
 */
package com.velrenia.fnyx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;

import java.util.List;

/**
 * One image cell per URL.
 */
public class FaQuanImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public FaQuanImgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each bind starts a new load into the same view, so a recycled cell is repainted with the
        // current URL.
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.img));
    }
}
