/*
 * Shows each picked photo in the row's image view, and shows a fixed add-image icon for any entry
 * whose uri is null.
 */
package com.velrenia.fnyx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.utilss.GlideEngine;

import java.util.List;

public class AddImageAdapter extends BaseQuickAdapter<Photo, BaseViewHolder> {
    public void setData() {

    }

    public AddImageAdapter(int layoutResId, @Nullable List<Photo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Photo item) {
        // Photos with a uri load through GlideEngine and the rest fall back to the bundled icon,
        // so the caller decides where the icon appears by where it puts a uri-less entry.
        if(item.uri != null) {
            GlideEngine.getInstance().loadPhoto(mContext, item.uri, (ImageView) helper.getView(R.id.img));
        }else{
            Glide.with(mContext).load(R.mipmap.icon_addimg).into((ImageView) helper.getView(R.id.img));
        }
    }
}
