package com.velrenia.fnyx.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.SendVipEntity;

import java.util.List;

/**
 * A member level the user may give away; tapping the row picks the receiver.
 */
public class Sendvip1Adapter extends BaseQuickAdapter<SendVipEntity.ListBean, BaseViewHolder> {
    public Sendvip1Adapter(int layoutResId, @Nullable List<SendVipEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendVipEntity.ListBean item) {
        helper.setText(R.id.name, item.getLevel_name());
    }
}
