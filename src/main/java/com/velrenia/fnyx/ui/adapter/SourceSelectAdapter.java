/*
 * Binds one selectable material thumbnail. The check box mirrors the bean's select flag, and the
 * image loads from its url, so changing the mark means updating the bean and rebinding the row.
 */
package com.velrenia.fnyx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.SourceDetailEntity;

import java.util.List;

/**
 * Material thumbnail with its check mark; type 2 is a video and shows the play badge.
 */
public class SourceSelectAdapter extends BaseQuickAdapter<SourceDetailEntity.DownArrBean, BaseViewHolder> {
    public SourceSelectAdapter(int layoutResId, @Nullable List<SourceDetailEntity.DownArrBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SourceDetailEntity.DownArrBean item) {
        helper.setChecked(R.id.check, item.isSelect())
                .setGone(R.id.video, item.getType() == 2);
        Glide.with(mContext).load(item.getUrl()).into((ImageView) helper.getView(R.id.img));
    }
}
