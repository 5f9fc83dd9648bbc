/*
 * Shows a team member's avatar from user_avatar, or the icon_orderhead placeholder when the
 * member's id is 0.
 */
package com.velrenia.fnyx.ui.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.OrderTeamEntity;

import java.util.List;

public class OrderTeamAdapter extends BaseQuickAdapter<OrderTeamEntity.TeamsBean,BaseViewHolder> {
    public OrderTeamAdapter(int layoutResId, List<OrderTeamEntity.TeamsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderTeamEntity.TeamsBean item) {
        if (item.getId()!=0){
            Glide.with(mContext).load(item.getUser_avatar()).into((ImageView) helper.getView(R.id.img));
        }else {
            Glide.with(mContext).load(R.mipmap.icon_orderhead).into((ImageView) helper.getView(R.id.img));
        }

    }
}
