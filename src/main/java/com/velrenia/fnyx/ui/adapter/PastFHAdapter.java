/*
 * Binds one dividend record per row: date, zhouqi, status text, the day's pool_amount and the
 * send_amount shared out. A date header row appears where a new date starts, and taps on that
 * header go to the base adapter's child-click listener.
 */
package com.velrenia.fnyx.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.PassOrderEntity;

import java.util.List;

public class PastFHAdapter extends BaseQuickAdapter<PassOrderEntity.ListBean, BaseViewHolder> {

    public PastFHAdapter(int layoutResId,  List<PassOrderEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert( BaseViewHolder helper, PassOrderEntity.ListBean item) {
        helper.setText(R.id.dateSelect,item.getDate())
                .setText(R.id.date,item.getZhouqi())
                .setText(R.id.status,item.getStatus())
                .setText(R.id.total,"当日分红区佣金："+item.getPool_amount())
                .setText(R.id.money,"瓜分佣金："+item.getSend_amount());
        // show the date header only when the date differs from the previous item
        if (helper.getAdapterPosition()==0){
            helper.setGone(R.id.dateLine,true);
        }else {
            // Example: dates A, A, B at positions 0, 1, 2 show the header at 0 and 2 only. The
            // comparison uses getData() by adapter position, so it assumes the adapter position
            // lines up with the data index.
            if (getData().get(helper.getAdapterPosition()-1).getDate().equals(item.getDate())){
                helper.setGone(R.id.dateLine,false);
            }else {
                helper.setGone(R.id.dateLine,true);
            }
        }
        helper.addOnClickListener(R.id.dateLine);
    }
}
