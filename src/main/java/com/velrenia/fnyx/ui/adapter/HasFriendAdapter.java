/*
 * Binds one referred-friend row: nickname, mobile and join time as text, plus the avatar URL
 * loaded into the img view.
 */
package com.velrenia.fnyx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.HasFriendEntity;

import java.util.List;

/**
 * A referred friend: avatar, name, mobile and when they joined.
 */
public class HasFriendAdapter extends BaseQuickAdapter<HasFriendEntity, BaseViewHolder> {
    public HasFriendAdapter(int layoutResId, @Nullable List<HasFriendEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HasFriendEntity item) {
        // The server values are shown as they come; the mobile and the time are not reformatted
        // here.
        helper.setText(R.id.name, item.getNickname())
                .setText(R.id.mobile, item.getMobile())
                .setText(R.id.date, item.getCtime());
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.img));
    }
}
