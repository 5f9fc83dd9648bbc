/*
 * Binds one row for a member level already given away: the level name, the receiver's mobile after
 * the 赠送给 (given to) prefix, and the give time from getCtime.
 */
package com.velrenia.fnyx.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.SendedVipEntity;

import java.util.List;

/**
 * A member level already given: the level, to whom, and when.
 */
public class Sendvip2Adapter extends BaseQuickAdapter<SendedVipEntity.ListBean, BaseViewHolder> {
    public Sendvip2Adapter(int layoutResId, @Nullable List<SendedVipEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendedVipEntity.ListBean item) {
        helper.setText(R.id.name, item.getLevel_name())
                .setText(R.id.mobile, "赠送给：" + item.getMobile())
                .setText(R.id.date, item.getCtime());
    }
}
