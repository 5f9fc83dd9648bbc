/*
 * Binds each MyGoodsInfo to a goods row: its name, a type badge with its own background, a price
 * with an optional zhong amount, and its image loaded through Glide. Rows with is_pin 1 are shown
 * as flash-sale goods with a running countdown built from lasttime. Every other row hides the
 * countdown and picks its badge from goods_type.
 */
package com.tencent.liteav.showlive.ui.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tencent.liteav.showlive.R;
import com.tencent.liteav.showlive.model.services.room.bean.MyGoodsInfo;

import java.util.List;

public class AllGoodsAdapter extends BaseQuickAdapter<MyGoodsInfo, BaseViewHolder> {
    public AllGoodsAdapter(int layoutResId, List<MyGoodsInfo> list) {
        super(layoutResId, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, MyGoodsInfo item) {
        helper.setText(R.id.name, item.getName());
        // Rows are recycled, so the countdown's visibility is set in both branches; otherwise a
        // reused row would keep the previous item's countdown state.
        CountdownView mCountdownViewTop =  helper.getView(R.id.countdownviewtop);
        if (item.getIs_pin() == 1) {
            helper.setText(R.id.type, "秒杀商品");
            // The day, hour, minute and second parts become one millisecond total for
            // CountdownView. For example, 1 d 2 h 3 min 4 s gives 86,400,000 + 7,200,000 + 180,000
            // + 4,000 = 93,784,000 ms. The L suffixes keep every product in long arithmetic, so
            // large day counts do not overflow int.
            long day = item.getLasttime().getDay() * 24L * 60L * 60L * 1000L;
            long hour = item.getLasttime().getHour() * 60L * 60L * 1000L;
            long minute = item.getLasttime().getMinute() * 60L * 1000L;
            long second = item.getLasttime().getSecond() * 1000L;
            long time = day + hour + minute + second;
            Log.e("11111111", "convert: "+ time );
            mCountdownViewTop.start(time);
            mCountdownViewTop.setVisibility(View.VISIBLE);
            helper.setBackgroundRes(R.id.type, R.drawable.goods_type3);
            // A zhong of "0.00" or empty means there is no extra amount, so the price stands alone
            // and zhong is hidden. Otherwise the price gets a trailing "+" and zhong is shown
            // beside it, e.g. "9.90+" then "100".
            if ("0.00".equals(item.getZhong()) || TextUtils.isEmpty(item.getZhong())) {
                helper.setText(R.id.price, item.getPrice());
                helper.setGone(R.id.zhong, false);
            } else {
                helper.setText(R.id.price, item.getPrice() + "+");
                helper.setText(R.id.zhong, item.getZhong());
                helper.setGone(R.id.zhong, true);
            }
        } else {
            mCountdownViewTop.setVisibility(View.GONE);
            // Types 1 and 7 share the promotional badge and type 6 gets the seed badge; any other
            // type sets no badge, price or zhong here and only reaches the image load below.
            switch (item.getGoods_type()) {
                case 1:
                case 7:
                    helper.setText(R.id.type, "促销商品");
                    helper.setBackgroundRes(R.id.type, R.drawable.goods_type1);
                    if ("0.00".equals(item.getZhong()) || TextUtils.isEmpty(item.getZhong())) {
                        helper.setText(R.id.price, item.getPrice());
                        helper.setGone(R.id.zhong, false);
                    } else {
                        helper.setText(R.id.price, item.getPrice() + "+");
                        helper.setText(R.id.zhong, item.getZhong());
                        helper.setGone(R.id.zhong, true);
                    }
                    break;
                case 6:
                    helper.setText(R.id.type, "种子商品");
                    helper.setBackgroundRes(R.id.type, R.drawable.goods_type2);
                    // Seed goods show no price text and always show zhong, even when it is empty
                    // or "0.00".
                    helper.setText(R.id.price, "");
                    helper.setText(R.id.zhong, item.getZhong());
                    helper.setGone(R.id.zhong, true);
                    Glide.with(mContext)
                            .load(item.getImage())
                            .into((ImageView) helper.getView(R.id.img));
                    // Returning here skips the shared image load at the end, because this branch
                    // has already loaded the image.
                    return;
                default:
                    break;
            }

        }
        Glide.with(mContext)
                .load(item.getImage())
                .into((ImageView) helper.getView(R.id.img));
    }
}
