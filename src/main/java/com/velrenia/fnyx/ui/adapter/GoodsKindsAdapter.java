/*
 * Binds category names for two lists that share this class. In the top-level list the selected
 * item is highlighted; the child list ignores selection.
 */
package com.velrenia.fnyx.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.GoodsTypesEntity;

import java.util.List;

/**
 * Category names: the top categories (marked when selected) or the children of the selected one.
 */
public class GoodsKindsAdapter extends BaseQuickAdapter<GoodsTypesEntity, BaseViewHolder> {
    private boolean top;

    public GoodsKindsAdapter(int layoutResId, @Nullable List<GoodsTypesEntity> data, boolean top) {
        super(layoutResId, data);
        this.top = top;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypesEntity item) {
        // on is true only for a selected item in the top list. Unselected top items get the tinted
        // background, and every other row, child rows included, gets the plain one.
        boolean on = top && item.isSelect();
        helper.setText(R.id.name, item.getName())
                .setTextColor(R.id.name, on ? 0xFFE53935 : 0xFF333333)
                .setBackgroundColor(R.id.name, top && !on ? 0xFFF5F5F5 : 0xFFFFFFFF);
    }
}
