/*
 * Lists after-sales records, each showing its id, refund amount and a status label, with a nested
 * vertical list of the record's items drawn by OrderChildAdapter. A tap on any nested item is
 * reported to the registered OnItemChildAdapterListener with the outer row's position, so the
 * caller learns which record was tapped, not which item. The listener must be set before any
 * nested item is tapped, since the nested click handler calls it directly.
 */
package com.velrenia.fnyx.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.AfterSalesListEntity;

import java.util.List;

public class AfterSalesAdapter extends BaseQuickAdapter<AfterSalesListEntity.ListBean, BaseViewHolder> {
    /**
     * Holds only the child adapter of the row bound last; each convert replaces it, so it cannot
     * be used to reach an earlier row's items.
     */
    private OrderChildAdapter adapter;
    private OnItemChildAdapterListener listener;

    public void setOnItemChildAdapterListener(OnItemChildAdapterListener listener) {
        this.listener = listener;
    }

    public AfterSalesAdapter(int layoutResId, @Nullable List<AfterSalesListEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AfterSalesListEntity.ListBean item) {
        helper.setText(R.id.orderNums, "售后单号" + item.getAftersales_id())
                .setText(R.id.payPrice,item.getRefund());
        // Any other status shows no status text.
        switch(item.getStatus()){
            case 1:
                helper.setText(R.id.orderStatus,"待审核");
                break;
            case 2:
                helper.setText(R.id.orderStatus,"审核通过");
                break;
            case 3:
                helper.setText(R.id.orderStatus,"申请驳回");
                break;
            default:
                helper.setText(R.id.orderStatus,"");
                break;
        }
        // Registers the nested list view as a clickable child, so taps on it also reach the outer
        // adapter's item-child click listener.
        helper.addOnClickListener(R.id.recycle);
        RecyclerView recyclerView = helper.getView(R.id.recycle);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // A fresh child adapter is built on every bind, so a recycled row never keeps the previous
        // record's items.
        adapter = new OrderChildAdapter(R.layout.item_orderchild, item.getItems(),false);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Uses the outer holder's current adapter position rather than the inner position,
                // so every item in one record reports the same index.
                listener.cilck(helper.getAdapterPosition());
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Callback for taps on nested items; position is the after-sales row's adapter position.
     */
    public interface OnItemChildAdapterListener {
        void cilck(int position);
    }
}
