/*
 * Lists collected goods with name, price, struck-through market price, stock, image and collection
 * date, optionally grouped under date headers. When dateShow is on, a row shows its date line only
 * if it is the first row or its date differs from the row above, so consecutive rows from one day
 * share a header. The check box appears only while check is 1; setCheck switches the mode and
 * redraws all rows.
 */
package com.velrenia.fnyx.ui.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.CollectEntity;
import com.velrenia.fnyx.utilss.Utils;

import java.util.List;

public class CollectAdapter extends BaseQuickAdapter<CollectEntity.ListBean, BaseViewHolder> {
    /**
     * 1 shows the selection box on every row and any other value hides it; change it through
     * setCheck so rows are redrawn.
     */
    private int check;
    /**
     * Fixed at construction; when false, the date line and its view are hidden on every row.
     */
    private boolean dateShow;

    public CollectAdapter(int layoutResId, @Nullable List<CollectEntity.ListBean> data, int check, boolean dateShow) {
        super(layoutResId, data);
        this.check = check;
        this.dateShow = dateShow;
    }

    public void setCheck(int check) {
        this.check = check;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectEntity.ListBean item) {
        helper.setText(R.id.producename, item.getGoods().getName())
                .setText(R.id.price, "¥" + item.getGoods().getPrice())
                .setText(R.id.oldprice, "¥" + item.getGoods().getMktprice())
                .setText(R.id.stock, "库存" + item.getGoods().getStock());
        // Keeps the first ten characters of the formatted time, the same part the grouping below
        // compares; the formatted text must be at least ten characters long or substring throws.
        helper.setText(R.id.date, Utils.timeStamp2Date(item.getCtime() + "").substring(0, 10));
        if (dateShow) {
            // Compares each row with the previous entry in getData, so headers group correctly
            // only when entries arrive ordered by date. For example, dates A, A, B show headers on
            // rows 0 and 2.
            if (helper.getAdapterPosition() != 0) {
                String time = Utils.timeStamp2Date(item.getCtime() + "");
                CollectEntity.ListBean list = getData().get(helper.getAdapterPosition() - 1);
                String time2 = Utils.timeStamp2Date(list.getCtime() + "");
                if (time.substring(0, 10).equals(time2.substring(0, 10))) {
                    helper.setGone(R.id.dateLine, false);
                    helper.setGone(R.id.view, false);
                } else {
                    helper.setGone(R.id.dateLine, true);
                    helper.setGone(R.id.view, true);
                }
            } else {
                helper.setGone(R.id.dateLine, true);
                helper.setGone(R.id.view, true);
            }
        } else {
            helper.setGone(R.id.dateLine, false);
            helper.setGone(R.id.view, false);
        }
        helper.setChecked(R.id.checkall, item.isSelect());
        TextView oldprice = helper.getView(R.id.oldprice);
        // Set on every bind, since a recycled holder's paint is reused for each new item.
        oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        if (check == 1) {
            helper.setGone(R.id.checkall, true);
        } else {
            helper.setGone(R.id.checkall, false);
        }
        // RoundedCorners(8) rounds the loaded image's corners with a radius of 8 pixels before it
        // is shown.
        Glide.with(mContext).load(item.getGoods().getImage_url()).transform(new RoundedCorners(8)).into((ImageView) helper.getView(R.id.img));
    }
}
