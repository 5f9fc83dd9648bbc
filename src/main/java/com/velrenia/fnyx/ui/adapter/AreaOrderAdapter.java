/*
 * Lists area orders. Each row shows the order id, user id, formatted payment time, shipping area,
 * prize amount and a two-way status label, and nests the order's items in a vertical list drawn by
 * AreaOrderChildAdapter.
 */
package com.velrenia.fnyx.ui.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.AreaOrderEntity;
import com.velrenia.fnyx.utilss.Utils;

import java.util.List;

public class AreaOrderAdapter extends BaseQuickAdapter<AreaOrderEntity.DataBean, BaseViewHolder> {
    /**
     * Points at the child adapter of the most recently bound row only; it is replaced on every
     * convert.
     */
    AreaOrderChildAdapter adapter;

    public AreaOrderAdapter(int layoutResId, @Nullable List<AreaOrderEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AreaOrderEntity.DataBean item) {
        adapter = new AreaOrderChildAdapter(R.layout.item_areaorderchild, item.getItems());
        RecyclerView recyclerView = helper.getView(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // Numbers are joined to an empty string so setText receives a CharSequence rather than an
        // int, which it would read as a string resource id.
        helper.setText(R.id.orderid, "" + item.getOrder_id())
                .setText(R.id.userId, "用户ID：" + item.getUser_id())
                .setText(R.id.userPayTime, "付款时间：" + Utils.timeStamp2Date(item.getPayment_time() + ""))
                .setText(R.id.userArea, "区域：" + item.getShip_area())
                .setText(R.id.priceSum, item.getPrize_amount() + "");
        // Status 1 gets the first label; any other value, including 0 or an unknown code, gets the
        // second.
        if (item.getStatus()==1){
            helper.setText(R.id.orderStatus,"已完成");
        }else{
            helper.setText(R.id.orderStatus,"已取消");
        }
    }
}
