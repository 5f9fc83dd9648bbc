/*
 * Binds one message row: title, time and an unread dot.
 */
package com.velrenia.fnyx.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.MsgListEntity;

import java.util.List;

/**
 * Message rows: title, time, and a dot while unread.
 */
public class MsgListAdapter extends BaseQuickAdapter<MsgListEntity.ListBean, BaseViewHolder> {
    public MsgListAdapter(int layoutResId, @Nullable List<MsgListEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MsgListEntity.ListBean item) {
        // setGone shows the dot only when is_read is 0; any other value, such as 1, hides it.
        helper.setText(R.id.title, item.getTitle())
                .setText(R.id.date, item.getCtime())
                .setGone(R.id.dot, item.getIs_read() == 0);
    }
}
