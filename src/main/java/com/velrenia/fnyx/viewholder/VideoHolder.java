package com.velrenia.fnyx.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

/**
 * Banner page that is a video player (MultipleTypesAdapter passes the JzvdStd as the view).
 */
public class VideoHolder extends RecyclerView.ViewHolder {

    public JzvdStd videoplayer;

    public VideoHolder(View view) {
        super(view);
        videoplayer = (JzvdStd) view;
    }
}
