/*
 * Lists bank cards with number, type and logo. Each row shows either the defult marker or the
 * tv_defult action, depending on is_default.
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

public class BankAdapter extends BaseQuickAdapter<BankEntity, BaseViewHolder> {
    public BankAdapter(int layoutResId, @Nullable List<BankEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankEntity item) {
        helper.setText(R.id.card,item.getCard_number()+"  "+item.getCard_type());
        Glide.with(mContext).load(item.getBank_logo()).into((ImageView)helper.getView(R.id.img));
        // is_default 1 hides tv_defult and shows defult, and any other value does the reverse, so
        // exactly one of the two is visible per row.
        if (item.getIs_default()==1){
            helper.setGone(R.id.tv_defult,false);
            helper.setGone(R.id.defult,true);
        }else{
            helper.setGone(R.id.tv_defult,true);
            helper.setGone(R.id.defult,false);
        }
        // Clicks on these three child views reach the adapter's OnItemChildClickListener, which
        // must tell them apart by view id.
        helper.addOnClickListener(R.id.tv_defult)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.content);
    }
}
