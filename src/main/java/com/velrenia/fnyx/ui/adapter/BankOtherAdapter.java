/*
 * Shows a card row like BankAdapter's without default handling: number, type and logo, with only
 * the content view reporting clicks through the item-child click listener.
 */
package com.velrenia.fnyx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.BankEntity;

import java.util.List;

public class BankOtherAdapter extends BaseQuickAdapter<BankEntity, BaseViewHolder> {
    public BankOtherAdapter(int layoutResId, @Nullable List<BankEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankEntity item) {
        helper.setText(R.id.card,item.getCard_number()+"  "+item.getCard_type());
        Glide.with(mContext).load(item.getBank_logo()).into((ImageView)helper.getView(R.id.img));
        helper.addOnClickListener(R.id.content);
    }
}
