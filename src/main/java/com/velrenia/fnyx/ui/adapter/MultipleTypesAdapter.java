/*
 * Banner adapter that mixes video and image pages from a list of URLs. getItemViewType classifies
 * each URL, and onCreateHolder builds a player or an ImageView for that type. onBindView then
 * either sets the URL on the player or loads it into the image.
 */
package com.velrenia.fnyx.ui.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velrenia.fnyx.viewholder.VideoHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

import cn.jzvd.JzvdStd;

/**
 * Banner of image and video pages. A URL ending in .mp4 is a video, anything else an image.
 */
public class MultipleTypesAdapter extends BannerAdapter<String, RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and compared in onCreateHolder.
     */
    private static final int IMAGE = 1, VIDEO = 2;
    private Context context;

    public MultipleTypesAdapter(Context context, List<String> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {
        String url = getRealData(position);
        // The check ignores case and looks only at the end of the string. "clip.MP4" counts as a
        // video, while "clip.mp4?t=1" and a null URL count as images.
        return url != null && url.toLowerCase().endsWith(".mp4") ? VIDEO : IMAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (viewType == VIDEO) {
            JzvdStd player = new JzvdStd(parent.getContext());
            player.setLayoutParams(params);
            return new VideoHolder(player);
        }
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // An anonymous subclass is used because ViewHolder is abstract; binding reaches the image
        // through itemView.
        return new RecyclerView.ViewHolder(imageView) {
        };
    }

    @Override
    public void onBindView(RecyclerView.ViewHolder holder, String data, int position, int size) {
        // Bind checks the holder's class rather than the view type, which keeps it in step with
        // whatever onCreateHolder built.
        if (holder instanceof VideoHolder) {
            ((VideoHolder) holder).videoplayer.setUp(data, "");
        } else {
            Glide.with(context).load(data).into((ImageView) holder.itemView);
        }
    }
}
