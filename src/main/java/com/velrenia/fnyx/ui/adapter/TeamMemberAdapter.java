/*
 * Binds one team-member row: the nickname, the level name, the mobile, and the avatar loaded by
 * Glide into the img view.
 */
package com.velrenia.fnyx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.TeamMemberListEntity;

import java.util.List;

/**
 * Team member: avatar, name, level and mobile.
 */
public class TeamMemberAdapter extends BaseQuickAdapter<TeamMemberListEntity.ListBean, BaseViewHolder> {
    public TeamMemberAdapter(int layoutResId, @Nullable List<TeamMemberListEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeamMemberListEntity.ListBean item) {
        helper.setText(R.id.name, item.getNickname())
                .setText(R.id.level, item.getLevel_name())
                .setText(R.id.mobile, item.getMobile());
        // Glide loads on every bind, so a recycled row swaps to the new member's picture and does
        // not keep the old one.
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.img));
    }
}
