/*
 * Binds one settle-screen order line: name, quantity, image, and a price text. The price text
 * depends on whether the order pays in points and whether the goods carry seeds.
 */
package com.velrenia.fnyx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.CertEntity;

import java.util.List;

/**
 * Order lines of the settle screen. A points order shows the seeds only, any other the price
 * plus seeds when the goods carry them.
 */
public class CreatOrderAdapter extends BaseQuickAdapter<CertEntity.ListBean, BaseViewHolder> {
    /**
     * Set once at construction and applied to every row of this adapter.
     */
    private boolean isPoint;

    public CreatOrderAdapter(int layoutResId, @Nullable List<CertEntity.ListBean> data, boolean isPoint) {
        super(layoutResId, data);
        this.isPoint = isPoint;
    }

    @Override
    protected void convert(BaseViewHolder helper, CertEntity.ListBean item) {
        helper.setText(R.id.name, item.getProducts().getName())
                .setText(R.id.nums, "x" + item.getNums());
        String zhong = item.getProducts().getZhong();
        // Every branch sets both the price text and the seeds visibility, so a recycled row keeps
        // nothing from its previous item.
        if (isPoint) {
            helper.setText(R.id.price, "")
                    .setText(R.id.zhong, zhong)
                    .setGone(R.id.zhong, true);
        } else if (zhong == null || zhong.isEmpty() || "0.00".equals(zhong)) {
            // Only null, empty or exactly "0.00" counts as no seeds. For example, price 12.50
            // gives "¥12.50" with seeds hidden. Seeds "5.00" goes to the next branch and gives
            // "¥12.50+" beside "5.00".
            helper.setText(R.id.price, "¥" + item.getProducts().getPrice())
                    .setGone(R.id.zhong, false);
        } else {
            helper.setText(R.id.price, "¥" + item.getProducts().getPrice() + "+")
                    .setText(R.id.zhong, zhong)
                    .setGone(R.id.zhong, true);
        }
        Glide.with(mContext).load(item.getProducts().getImage_path()).into((ImageView) helper.getView(R.id.img));
    }
}
