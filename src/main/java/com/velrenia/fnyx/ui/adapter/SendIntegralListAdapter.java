/*
 * Binds one found-user row: the nickname, the mobile and the avatar. It registers the send view as
 * a child view, so a tap there goes to the owner's child-click listener and not to the row's item
 * click.
 */
package com.velrenia.fnyx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.SendIntegralEntity;

import java.util.List;

/**
 * Found user with a give button; the button goes to the child-click listener.
 */
public class SendIntegralListAdapter extends BaseQuickAdapter<SendIntegralEntity.ListBean, BaseViewHolder> {
    public SendIntegralListAdapter(int layoutResId, @Nullable List<SendIntegralEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SendIntegralEntity.ListBean item) {
        helper.setText(R.id.name, item.getNickname())
                .setText(R.id.mobile, item.getMobile());
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.img));
        // Without this call, a tap on send would not reach the child-click listener.
        helper.addOnClickListener(R.id.send);
    }
}
