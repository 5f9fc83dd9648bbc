/*
 * Shows the anchor's chosen goods, and a placeholder tile for adding more, in one list.
 */
package com.velrenia.fnyx.ui.live;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;

import java.util.List;

public class AnchorAdapter extends BaseQuickAdapter<AddGoodsEntity, BaseViewHolder>{

    public AnchorAdapter(int layoutResId, List<AddGoodsEntity> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, AddGoodsEntity item) {
        // An item whose image is the literal "addgoods" is the placeholder. It shows the add view
        // and hides the image and the delete button. Real items do the opposite.
        if("addgoods".equals(item.getImage())){
            helper.setGone(R.id.addproduct,true);
            helper.setGone(R.id.img,false);
            helper.setGone(R.id.deletegoods,false);
        }else {
            helper.setGone(R.id.addproduct,false);
            helper.setGone(R.id.img,true);
            helper.setGone(R.id.deletegoods,true);
            Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.img));
        }
        // Delete clicks are registered on every row, including the placeholder where the button is
        // hidden.
        helper.addOnClickListener(R.id.deletegoods);
    }

    /**
     * The caller's list becomes the backing list itself, so later changes to it appear on the next
     * notify.
     */
    public void setListData(List<AddGoodsEntity> data) {
        mData=data;
        notifyDataSetChanged();
    }
}
