/*
 * Binds a goods card in the two-column grids: name, member badge, image, and a price line built
 * from price and seeds. The constructor used decides the mode, since each one sets only one of the
 * two fields.
 */
package com.velrenia.fnyx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.IndexGoodTypeEntity;

import java.util.List;

/**
 * Goods card of the two-column grids. Type 3 lists points goods, priced in seeds only; the
 * boolean form marks the cards as member goods.
 */
public class IndexTypeAdapter extends BaseQuickAdapter<IndexGoodTypeEntity.ListBean, BaseViewHolder> {
    /**
     * Left at 0 by the boolean constructor, so member grids never take the points-only branch.
     */
    private int type;
    /**
     * Left false by the int constructor, so the member badge is hidden on those grids.
     */
    private boolean vip;

    public IndexTypeAdapter(int layoutResId, @Nullable List<IndexGoodTypeEntity.ListBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    public IndexTypeAdapter(int layoutResId, @Nullable List<IndexGoodTypeEntity.ListBean> data, boolean vip) {
        super(layoutResId, data);
        this.vip = vip;
    }

    @Override
    protected void convert(BaseViewHolder helper, IndexGoodTypeEntity.ListBean item) {
        helper.setText(R.id.name, item.getName())
                .setGone(R.id.vip, vip);
        String zhong = item.getZhong();
        // Type 3 blanks the price and always shows the seeds. The other branches follow the settle
        // screen's rule. For example, price 9.90 with seeds "0.00" shows "¥9.90" alone, and with
        // seeds "3.00" shows "¥9.90+" and "3.00".
        if (type == 3) {
            helper.setText(R.id.price, "")
                    .setText(R.id.zhong, zhong)
                    .setGone(R.id.zhong, true);
        } else if (zhong == null || zhong.isEmpty() || "0.00".equals(zhong)) {
            helper.setText(R.id.price, "¥" + item.getPrice())
                    .setGone(R.id.zhong, false);
        } else {
            helper.setText(R.id.price, "¥" + item.getPrice() + "+")
                    .setText(R.id.zhong, zhong)
                    .setGone(R.id.zhong, true);
        }
        Glide.with(mContext).load(item.getImage_url()).into((ImageView) helper.getView(R.id.img));
    }
}
