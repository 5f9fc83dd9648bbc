/*
 * Binds a participant row with username, status text and time. Rows whose status_id is 3 get white
 * text on a rounded main-colour background; every other row gets dark text on white.
 */
package com.velrenia.fnyx.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.GroupGoodsDetail;

import java.util.List;

public class PinDetailAdapter extends BaseQuickAdapter<GroupGoodsDetail.ListBeanX.ListBean, BaseViewHolder> {

    public PinDetailAdapter(int layoutResId, List<GroupGoodsDetail.ListBeanX.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupGoodsDetail.ListBeanX.ListBean item) {
        helper.setText(R.id.name,item.getUsername());
        helper.setText(R.id.status,item.getStatus());
      helper.setText(R.id.date,item.getTime());
       // Both branches set all three text colours and the background, so a recycled row never
       // keeps the previous row's highlight.
       if (item.getStatus_id() ==3){
           helper.setTextColor(R.id.name,mContext.getColor(R.color.white));
           helper.setTextColor(R.id.status,mContext.getColor(R.color.white));
           helper.setTextColor(R.id.date,mContext.getColor(R.color.white));
           helper.setBackgroundRes(R.id.relaLine,R.drawable.round_main_23_bg);
       }else {
           helper.setTextColor(R.id.name,mContext.getColor(R.color.color222));
           helper.setTextColor(R.id.status,mContext.getColor(R.color.color222));
           helper.setTextColor(R.id.date,mContext.getColor(R.color.color222));
           helper.setBackgroundColor(R.id.relaLine,mContext.getColor(R.color.white));
       }

    }
}
