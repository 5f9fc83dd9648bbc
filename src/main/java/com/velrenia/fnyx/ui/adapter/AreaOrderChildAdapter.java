/*
 * Draws one item of an area order: its name, its price prefixed with a yuan sign, and its image
 * loaded by Glide.
 */
package com.velrenia.fnyx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.AreaOrderEntity;

import java.util.List;

public class AreaOrderChildAdapter extends BaseQuickAdapter<AreaOrderEntity.DataBean.ItemsBean, BaseViewHolder> {
    public AreaOrderChildAdapter(int layoutResId,  @Nullable List<AreaOrderEntity.DataBean.ItemsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaOrderEntity.DataBean.ItemsBean item) {
        // Joining to an empty string turns a null name into the text "null" instead of passing
        // null to setText.
        helper.setText(R.id.name, "" + item.getName())
                .setText(R.id.price, "￥" + item.getPrice());
        Glide.with(mContext).load(item.getImage_url()).into((ImageView) helper.getView(R.id.img));
    }
}
