/*
 * Row binding for the user's own goods, following the same badge and price rules as the all-goods
 * list. Flash-sale rows (is_pin 1) show their start and end time in the date view instead of a
 * countdown. Every row registers its close view as a child click target, so the hosting list can
 * react to it through BaseQuickAdapter's item-child click listener.
 */
package com.tencent.liteav.showlive.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.liteav.showlive.R;
import com.tencent.liteav.showlive.model.services.room.bean.MyGoodsInfo;

import java.util.List;

public class MyGoodsAdapter extends BaseQuickAdapter<MyGoodsInfo, BaseViewHolder> {
    public MyGoodsAdapter(int layoutResId, @Nullable List<MyGoodsInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyGoodsInfo item) {
        helper.setText(R.id.name, item.getName());
        if (item.getIs_pin() == 1){
            helper.setText(R.id.type, "秒杀商品");
            // Start and end time share one text view on two lines. Non-flash-sale rows clear this
            // view, so a recycled row drops the old dates.
            helper.setText(R.id.date, "开抢时间：" + item.getStart_time() + "\n结束时间：" + item.getEnd_time());
            helper.setBackgroundRes(R.id.type,R.drawable.goods_type3);
            // A zhong of "0.00" or empty hides zhong and shows the bare price; any other value
            // appends "+" to the price and shows zhong beside it.
            if ("0.00".equals(item.getZhong()) || TextUtils.isEmpty(item.getZhong())) {
                helper.setText(R.id.price,item.getPrice());
                helper.setGone(R.id.zhong,false);
            }else {
                helper.setText(R.id.price, item.getPrice()+"+");
                helper.setText(R.id.zhong,item.getZhong());
                helper.setGone(R.id.zhong,true);
            }
        }else{
            helper.setText(R.id.date, "");
            // Types 1 and 7 show the promotional badge and type 6 the seed badge; other types fall
            // through with only the close registration and the image load.
            switch (item.getGoods_type()){
                case 1:
                case 7:
                    helper.setText(R.id.type,"促销商品");
                    helper.setBackgroundRes(R.id.type,R.drawable.goods_type1);
                    if ("0.00".equals(item.getZhong()) || TextUtils.isEmpty(item.getZhong())) {
                        helper.setText(R.id.price,item.getPrice());
                        helper.setGone(R.id.zhong,false);
                    }else {
                        helper.setText(R.id.price,item.getPrice()+"+");
                        helper.setText(R.id.zhong,item.getZhong());
                        helper.setGone(R.id.zhong,true);
                    }
                    break;
                case 6:
                    helper.setText(R.id.type,"种子商品");
                    helper.setBackgroundRes(R.id.type,R.drawable.goods_type2);
                    helper.setText(R.id.price,"");
                    helper.setText(R.id.zhong,item.getZhong());
                    helper.setGone(R.id.zhong,true);
                    // The close view is registered before the early return, because this branch
                    // never reaches the registration at the end of the method.
                    helper.addOnClickListener(R.id.close);
                    Glide.with(mContext)
                            .load(item.getImage())
                            .into((ImageView) helper.getView(R.id.img));
                    return;
                default:
                    break;
            }

        }
        helper.addOnClickListener(R.id.close);
        Glide.with(mContext)
                .load(item.getImage())
                .into((ImageView) helper.getView(R.id.img));
    }
}
