/*
 * Binds editable item rows, each with a checkbox, a quantity field prefilled with nums, and the
 * bought and sent counts. Every change to the quantity field is passed to EditListener with the
 * row's adapter position and the full current text. Each bind stores its watcher as the EditText
 * tag, so the next bind of the same view can remove it before the text is rewritten. Without that
 * step a recycled field would collect several watchers, and writing the text would fire one of
 * them. onTextChanged calls listener directly, so setListener must run before the user edits a
 * field.
 */
package com.velrenia.fnyx.ui.adapter;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.OrderItemEntity;

import java.util.List;

public class OrderChildafterAdapter extends BaseQuickAdapter<OrderItemEntity, BaseViewHolder> {
    private boolean isFahuo;
    public OrderChildafterAdapter(int layoutResId, List<OrderItemEntity> data,boolean isFahuo) {
        super(layoutResId, data);
        this.isFahuo=isFahuo;
    }

    @Override
    protected void convert( BaseViewHolder helper, OrderItemEntity item) {
        String addon="";
        if (!TextUtils.isEmpty(item.getAddon())){
            addon="\t\t"+item.getAddon();
        }
        // The checkbox mirrors item.isSelect(); nothing here writes a toggle back to the item.
        helper.setChecked(R.id.check,item.isSelect());
        // The row's earlier watcher goes before the text is set, so a rebind reports no edit.
        EditText editText = helper.getView(R.id.edit);
        editText.removeTextChangedListener((TextWatcher) editText.getTag());
            helper.setText(R.id.orderName,item.getName())
                    .setText(R.id.edit,item.getNums()+"")
                    .setText(R.id.nums,"购买数： "+item.getNums()+"发货数："+item.getSendnums())
                    .setText(R.id.orderPrice, addon);
        Glide.with(mContext).load(item.getImage_url()).into((ImageView) helper.getView(R.id.img));
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The position is read when the text changes, not at bind time, so it follows the
                // row if it has moved. The text may be empty or non-numeric, and parsing is left
                // to the listener.
                listener.getText(helper.getAdapterPosition(), s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        };
        editText.addTextChangedListener(watcher);
        editText.setTag(watcher);
    }
    EditListener listener;

    public void setListener(EditListener listener) {
        this.listener = listener;
    }
    /**
     * Receives the row's adapter position and the raw text of its quantity field after each
     * change.
     */
    public  interface EditListener{
        void getText(int position,String text);
    }
}
