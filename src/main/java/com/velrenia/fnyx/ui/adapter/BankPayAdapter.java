/*
 * Lists bank cards by bank name with the card number in parentheses, plus a logo and a check box
 * that mirrors each entry's isSelect. The constructor takes no data, so rows appear only after
 * data is supplied through the base adapter.
 */
package com.velrenia.fnyx.ui.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.OtherBankListEneity;

public class BankPayAdapter extends BaseQuickAdapter<OtherBankListEneity,BaseViewHolder> {
    public BankPayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OtherBankListEneity item) {
        helper.setText(R.id.text,item.getBank_name()+"（"+item.getCard_number()+"）");
        Glide.with(mContext).load(item.getBank_logo()).into((ImageView) helper.getView(R.id.img));
        CheckBox checkBox=helper.getView(R.id.checkbox);
        // The box is redrawn from isSelect on each bind, so a selection must be written to the
        // entries and the adapter refreshed for it to last across rebinds.
        checkBox.setChecked(item.isSelect());
    }
}
