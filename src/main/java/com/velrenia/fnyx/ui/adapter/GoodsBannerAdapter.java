/*
 * Supplies image URLs to a Banner carousel. Each page is a full-size ImageView created in code and
 * filled by Glide. updateData replaces the contents of the base class's list in place and redraws
 * every page.
 */
package com.velrenia.fnyx.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class GoodsBannerAdapter extends BannerAdapter<String, GoodsBannerAdapter.BannerViewHolder> {

    Context context;
    public GoodsBannerAdapter(List<String> datas, Context context) {
        super(datas);
        this.context = context;
    }

    /**
     * 更新数据
     */
    public void updateData(List<String> data) {
        // Refilling the existing list, rather than swapping in a new one, keeps the base class's
        // reference to it valid.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }


    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Glide's fitCenter scales the loaded bitmap to fit within the view before this scale type
        // is applied to it.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {
        Glide.with(context).load(data).fitCenter().into(holder.imageView);
    }

    /**
     * Holds the page's single ImageView so binding can reach it without a lookup.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
