/*
 * Binds one pickup-store row: the store name, the full address, and a check state taken from the
 * entity's select flag.
 */
package com.velrenia.fnyx.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.DefultStoreEntity;

import java.util.List;

/**
 * Pickup store: name, address and the mark of the chosen one.
 */
public class StoreListAdapter extends BaseQuickAdapter<DefultStoreEntity, BaseViewHolder> {
    public StoreListAdapter(int layoutResId, @Nullable List<DefultStoreEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DefultStoreEntity item) {
        helper.setText(R.id.name, item.getStore_name())
                .setText(R.id.address, item.getAll_address())
                .setChecked(R.id.check, item.isSelect());
    }
}
