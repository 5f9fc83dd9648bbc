/*
 * Binds a payment option row with its name, checked state and an icon chosen from the option's
 * code.
 */
package com.velrenia.fnyx.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.PaytypeEntity;

import java.util.List;

public class PayTypeAdapter extends BaseQuickAdapter<PaytypeEntity, BaseViewHolder> {

    public PayTypeAdapter(int layoutResId, List<PaytypeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaytypeEntity item) {
        helper.setText(R.id.name,item.getName());
        helper.setChecked(R.id.check,item.isCheck());
        // Several codes share an icon: the four WeChat-style codes map to icon_wxpay and the three
        // Alipay-style codes to icon_zfbpay. Any code not listed falls to icon_pointpay, and a
        // null code throws NullPointerException because the switch is on a String.
        switch (item.getCode()){
            case "offline":
                helper.setImageResource(R.id.img,R.mipmap.icon_xxpay);
                break;
            case "wechatpay":
            case "shanwx":
            case "hjwxpay":
            case "llwxpay":
                helper.setImageResource(R.id.img,R.mipmap.icon_wxpay);
                break;
            case "hjalipay":
            case "llalipay":
            case "shanali":
                helper.setImageResource(R.id.img,R.mipmap.icon_zfbpay);
                break;
            case "hjfastpay":
                helper.setImageResource(R.id.img,R.mipmap.ic_bankpay);
                break;
            case "balancepay":
                helper.setImageResource(R.id.img,R.mipmap.icon_yepay);
                break;
            default:
                helper.setImageResource(R.id.img,R.mipmap.icon_pointpay);
                break;
        }


    }
}
