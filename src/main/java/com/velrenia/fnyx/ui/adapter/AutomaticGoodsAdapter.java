/*
 * Lists goods with name, group price and image, plus a check box whose visibility depends on the
 * type given at construction.
 */
package com.velrenia.fnyx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.AutomaticGoodsEntity;

import java.util.List;

public class AutomaticGoodsAdapter extends BaseQuickAdapter<AutomaticGoodsEntity.ListBean, BaseViewHolder> {
    /**
     * Fixed at construction; 1 shows the check box and any other value hides it.
     */
    private int type;

    public AutomaticGoodsAdapter(int layoutResId, @Nullable List<AutomaticGoodsEntity.ListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AutomaticGoodsEntity.ListBean item) {
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.price, item.getGroup_price());

        Glide.with(mContext).load(item.getImages()).into((ImageView) helper.getView(R.id.img));
        // A positive check_status forces the box checked whatever isSelect says. For example,
        // check_status 2 with isSelect false shows checked, so the user's selection only shows
        // when check_status is zero or below.
        if (item.getCheck_status()>0){
            helper.setChecked(R.id.check,true);
        }else{
            helper.setChecked(R.id.check, item.isSelect());
        }
        if (type == 1) {
            helper.setGone(R.id.check, true);
        } else {
            helper.setGone(R.id.check, false);
        }
    }
}
