/*
 * Binds feed posts through BaseQuickAdapter: avatar, title, time and a foldable brief, then a
 * media area chosen by quan_type. Type 1 builds a nested three-column image grid, and a tap on an
 * image reports both the post's and the image's position to the OnChildListener. Type 2 shows a
 * video cover registered as a child click target, and type 3 hides both media views. The copy and
 * download views are registered on every bind, so their clicks arrive through the base adapter's
 * child click listener.
 */
package com.velrenia.fnyx.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.link.foldtextviewlibrary.FoldTextView;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.FaQuanEntity;

import java.util.List;

public class FaQuanAdapter extends BaseQuickAdapter<FaQuanEntity.ListBean, BaseViewHolder> {

    /**
     * Holds only the image adapter created by the latest type-1 bind; each such bind replaces it.
     */
    private FaQuanImgAdapter faQuanImgAdapter;

    public FaQuanAdapter(int layoutResId, @Nullable List<FaQuanEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FaQuanEntity.ListBean item) {

        Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.avatar));
        helper.setText(R.id.name, item.getTitle())
                .setText(R.id.date, item.getCtime());

        FoldTextView foldTextView = helper.getView(R.id.content);
        foldTextView.setText(item.getBrief());
        // A quan_type outside 1 to 3 matches no case, so the grid, video cover and download button
        // keep whatever visibility the reused holder last had.
        switch (item.getQuan_type()) {
            case 1:
                faQuanImgAdapter = new FaQuanImgAdapter(R.layout.item_faquanimg, item.getCover_arr());
                RecyclerView recyclerView = helper.getView(R.id.recycle);
                recyclerView.setVisibility(View.VISIBLE);
                helper.setGone(R.id.videocover,false);
                // A new grid layout manager and adapter are set on each bind because the holder
                // may have shown a different post.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                recyclerView.setAdapter(faQuanImgAdapter);
                faQuanImgAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The post position is read at tap time so it reflects the row's current
                        // place. The listener is not null-checked, so setOnChildListener must be
                        // called before images can be tapped.
                        listener.postion(helper.getAdapterPosition(), position);
                    }
                });
                helper.setGone(R.id.download,true);
                break;
            case 2:
                helper.addOnClickListener(R.id.videocover);
                helper.setGone(R.id.videocover, true);
                helper.setGone(R.id.recycle, false);
                helper.setGone(R.id.download, true);
                Glide.with(mContext).load(item.getVideo_cover()).error(R.mipmap.icon_sourcelplace).into((ImageView) helper.getView(R.id.videocover));
                break;
            case 3:
                helper.setGone(R.id.videocover,false);
                helper.setGone(R.id.recycle, false);
                helper.setGone(R.id.download,false);
                break;
        }

        // Only a top value of exactly 1 shows the pinned marker.
        if (item.getTop() == 1) {
            helper.setGone(R.id.zhiding, true);
        } else {
            helper.setGone(R.id.zhiding, false);
        }
        // TextUtils.isEmpty treats both null and "" as empty, so the copy button appears only when
        // there is brief text to copy.
        if (TextUtils.isEmpty(item.getBrief())){
            helper.setGone(R.id.copy, false);
        }else {
            helper.setGone(R.id.copy, true);
        }

        helper.addOnClickListener(R.id.copy);
        helper.addOnClickListener(R.id.download);

    }

    OnChildListener listener;
    public void setOnChildListener(OnChildListener listener){
        this.listener = listener;
    }

    public interface OnChildListener {
        public void postion(int parentPostion,int postion);
    }

}
