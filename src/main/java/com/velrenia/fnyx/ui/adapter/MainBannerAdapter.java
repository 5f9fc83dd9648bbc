/*
 * Supplies banner pages built in code rather than from a layout. Each page is a full-size
 * ImageView with center crop, and binding loads the slide's image URL into it with Glide. The
 * holder keeps the ImageView so binding needs no view lookup.
 */
package com.velrenia.fnyx.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velrenia.fnyx.entity.IndexNewEntity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Home banner: one cropped image per slide.
 */
public class MainBannerAdapter extends BannerAdapter<IndexNewEntity.ImgSlideBean.ListBean, MainBannerAdapter.BannerViewHolder> {
    /**
     * Context used for the Glide loads; the views themselves are created from the parent's
     * context.
     */
    Context context;

    public MainBannerAdapter(List<IndexNewEntity.ImgSlideBean.ListBean> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // CENTER_CROP fills the whole page and trims the image's overflowing edges instead of
        // leaving empty bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, IndexNewEntity.ImgSlideBean.ListBean data, int position, int size) {
        Glide.with(context).load(data.getImage()).into(holder.imageView);
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
