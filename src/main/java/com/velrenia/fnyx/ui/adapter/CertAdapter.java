/*
 * Lists entries with quantity, product name, price, image and a selection check box. The plus and
 * minus buttons report clicks through the item-child click listener.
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

public class CertAdapter extends BaseQuickAdapter<CertEntity.ListBean, BaseViewHolder> {
    public CertAdapter(int layoutResId, @Nullable List<CertEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CertEntity.ListBean item) {
        helper.setText(R.id.buyinput, item.getNums() + "")
                .setText(R.id.name, item.getProducts().getName());
        helper.setChecked(R.id.check, item.isCertselect());
        // Only the exact text "0.00" counts as no zhong: the price is shown alone and the zhong
        // view is gone. Any other text, such as "0" or "5.00", appends a plus to the price and
        // shows the zhong value.
        if ("0.00".equals(item.getProducts().getZhong())) {
            helper.setText(R.id.price, "¥" + item.getProducts().getPrice());
            helper.setGone(R.id.zhong, false);
        } else {
            helper.setText(R.id.price, "¥" + item.getProducts().getPrice() + "+");
            helper.setText(R.id.zhong, item.getProducts().getZhong());
            // setVisible restores VISIBLE on a recycled row whose zhong view the other branch set
            // to GONE.
            helper.setVisible(R.id.zhong, true);
        }
        helper.addOnClickListener(R.id.buyadd).addOnClickListener(R.id.buyreduce);
        Glide.with(mContext).load(item.getProducts().getImage_path()).into((ImageView) helper.getView(R.id.img));
    }
}
