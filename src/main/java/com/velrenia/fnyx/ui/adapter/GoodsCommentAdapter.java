/*
 * Binds product reviews: text, reviewer nickname, seller reply, a date formatted from the stored
 * time by Utils.timeStamp2Date, a star rating and a nested three-column grid of review images.
 * Tapping an image passes the review's position and the image's index to the OnItemClick listener.
 * The seller-reply line is shown only when a reply is present.
 */
package com.velrenia.fnyx.ui.adapter;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.GoodsCommentEntity;
import com.velrenia.fnyx.utilss.Utils;

import java.util.List;

public class GoodsCommentAdapter extends BaseQuickAdapter<GoodsCommentEntity.ListBean, BaseViewHolder> {

    /**
     * Overwritten on every bind, so it refers only to the image adapter of the row bound last.
     */
    GoodsCommentImgAdapter adapter;
    public GoodsCommentAdapter(int layoutResId, @Nullable List<GoodsCommentEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCommentEntity.ListBean item) {
        helper.setText(R.id.text, item.getContent())
                .setText(R.id.name, item.getUser().getNickname())
                .setText(R.id.zhanggui, item.getSeller_content())
                .setText(R.id.date, Utils.timeStamp2Date(item.getCtime()+""));
        helper.setRating(R.id.ratingbar, item.getScore());
        RecyclerView recyclerView = helper.getView(R.id.recycle);
        // A fresh layout manager and image adapter are set on each bind because the reused holder
        // may have shown another review.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,3, RecyclerView.VERTICAL,false));
        adapter = new GoodsCommentImgAdapter(R.layout.item_goodscommentimg, item.getImages_url());
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener is not null-checked, so setListener must be called before images
                // can be tapped.
                listener.OnChildRecycleItemClick(helper.getAdapterPosition(), position);
            }
        });
        recyclerView.setAdapter(adapter);
        // Only a null reply hides the line; an empty string still shows it.
        if(item.getSeller_content()==null){
            helper.setGone(R.id.busline,false);
        }else{
            helper.setGone(R.id.busline,true);
        }
    }

    private OnItemClick listener;

    public void setListener(OnItemClick listener){
       this.listener = listener;
    }
    public interface  OnItemClick{
        public void OnChildRecycleItemClick(int parentPosition, int position);
    }
}
