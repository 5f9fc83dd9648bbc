/*
 * Binds one selectable goods row: the name, a checkbox that follows the item's select flag, and
 * the image loaded through Glide. The price area is filled according to goods_type.
 */
package com.velrenia.fnyx.ui.live;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;

import java.util.List;

public class AddGoodsAdapter extends BaseQuickAdapter<AddGoodsEntity, BaseViewHolder> {


    public AddGoodsAdapter(int layoutResId, List<AddGoodsEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddGoodsEntity item) {
        helper.setText(R.id.producename,item.getName());
        // Types 1 and 7 show the price, plus zhong when it is present. Type 6 shows only zhong and
        // blanks the price. Every other type leaves the price and zhong views as they already are.
        switch (item.getGoods_type()){
            case 1:
            case 7:
                // zhong counts as absent when it is empty or exactly "0.00". Otherwise a price of
                // 12.5 with zhong "3.00" shows as "12.5+" next to "3.00".
                if ("0.00".equals(item.getZhong())||TextUtils.isEmpty(item.getZhong())) {
                    helper.setText(R.id.price, "" + item.getPrice());
                    helper.setVisible(R.id.zhong,false);
                }else {
                    helper.setText(R.id.price,item.getPrice() + "+");
                    helper.setText(R.id.zhong,item.getZhong());
                    helper.setVisible(R.id.zhong,true);
                }

                // The checkbox is set on every bind because rows are recycled and would otherwise
                // keep a previous item's state.
                helper.setChecked(R.id.check, item.isSelect());
                Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.img));

                break;
            case 6:
                helper.setText(R.id.price,"");
                helper.setVisible(R.id.zhong,true);
                helper.setText(R.id.zhong,item.getZhong());
                helper.setChecked(R.id.check, item.isSelect());
                Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.img));
                break;
            default:
                helper.setChecked(R.id.check, item.isSelect());
                Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.img));
                break;
        }




    }
}
