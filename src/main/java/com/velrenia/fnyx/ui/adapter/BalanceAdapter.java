/*
 * Lists balance records with type, time, resulting balance, memo and amount, and colours the
 * amount by its sign.
 */
package com.velrenia.fnyx.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.BalanceEntity;

import java.util.List;

public class BalanceAdapter extends BaseQuickAdapter<BalanceEntity, BaseViewHolder> {
    public BalanceAdapter(int layoutResId, @Nullable List<BalanceEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BalanceEntity item) {
        helper.setText(R.id.name, item.getType())
                .setText(R.id.date, item.getCtime())
                .setText(R.id.tv1, "余额：" + item.getBalance())
                .setText(R.id.momo, item.getMemo())
                .setText(R.id.price, item.getMoney() + "");
        // The sign is read from the text: "-12.50" contains a minus and gets color222, while
        // "12.50" gets colorPrimary; Context.getColor(int) needs API level 23 or higher.
        if (item.getMoney().contains("-")) {
            helper.setTextColor(R.id.price, mContext.getColor(R.color.color222));
        } else {
            helper.setTextColor(R.id.price, mContext.getColor(R.color.colorPrimary));
        }
        // The memo line is shown only for type_id 32 and hidden for every other type.
        if (item.getType_id() == 32) {
            helper.setGone(R.id.momo, true);
        } else {
            helper.setGone(R.id.momo, false);
        }
    }
}
