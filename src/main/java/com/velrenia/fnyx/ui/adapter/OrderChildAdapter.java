/*
 * Binds one order item row in one of three modes fixed by the constructor. type 2 shows the return
 * quantity with addon in the price field. isAfterSales applies the same order_type price rules as
 * OrderAdapter, but to the item price. Any other case shows name and quantity only. Every mode
 * toggles fahuo and loads the item image with Glide.
 */
package com.velrenia.fnyx.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.OrderItemEntity;

import java.util.List;

public class OrderChildAdapter extends BaseQuickAdapter<OrderItemEntity, BaseViewHolder> {
    private boolean isAfterSales;

   /**
    * Set only by the second constructor and checked before isAfterSales, so type 2 wins even if
    * the flag were also set.
    */
   private int type;
   /**
    * integralNum and ordertype are set by the third constructor or by setOrdertype; with the other
    * constructors ordertype stays 0 and takes the default price branch.
    */
   private double integralNum;
   private int ordertype;

    public OrderChildAdapter(int layoutResId, List<OrderItemEntity> data,boolean isAfterSales) {
        super(layoutResId, data);
        this.isAfterSales=isAfterSales;
    }
    public OrderChildAdapter(int layoutResId, List<OrderItemEntity> data,int type) {
        super(layoutResId, data);
        this.type=type;
    }
    public OrderChildAdapter(int layoutResId, List<OrderItemEntity> data,boolean isAfterSales,double integralNum,int ordertype) {
        super(layoutResId, data);
        this.isAfterSales=isAfterSales;
        this.integralNum=integralNum;
        this.ordertype=ordertype;
    }
    /**
     * Replaces ordertype and integralNum and rebinds every row so the price rules apply at once.
     */
    public void setOrdertype(int ordertype,double integralNum){
        this.ordertype=ordertype;
        this.integralNum = integralNum;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderItemEntity item) {
        // Two tabs separate addon from the quantity text; a null or empty addon adds nothing.
        String addon="";
        if (!TextUtils.isEmpty(item.getAddon())){
            addon="\t\t"+item.getAddon();
        }
        // fahuo shows only when every unit of this item has been sent, e.g. nums 3 with sendnums
        // 3; with sendnums 2 it is gone.
        if (item.getNums()==item.getSendnums()){
            helper.setGone(R.id.fahuo,true);
        }else {
            helper.setGone(R.id.fahuo,false);
        }
        if (type==2){
            helper.setText(R.id.orderName,item.getName())
                    .setText(R.id.nums,"退货数量:"+item.getNums())
                    .setText(R.id.orderPrice, item.getAddon());
        }else if (isAfterSales){
            helper.setText(R.id.orderName,item.getName())
                    .setText(R.id.nums,"数量："+item.getNums()+addon);
            // Example: ordertype 5, price 20 and zhong "5.00" give "￥20+" beside "5.00"; ordertype
            // 8 blanks the price and shows only zhong.
            switch (ordertype){
                case 2:
                    helper.setText(R.id.orderPrice, "￥" + item.getPrice());
                    helper.setVisible(R.id.zhong,false);
                    break;
                case 8:
                    helper.setText(R.id.orderPrice, "");
                   helper.setVisible(R.id.zhong,true);
                    helper.setText(R.id.zhong, item.getZhong());
                    break;
                default:
                    if (TextUtils.isEmpty(item.getZhong())||"0.00".equals(item.getZhong())){
                        helper.setText(R.id.orderPrice, "￥" + item.getPrice());
                        helper.setVisible(R.id.zhong,false);
                    }else {
                        helper.setText(R.id.orderPrice, "￥" + item.getPrice()+"+");
                        helper.setVisible(R.id.zhong,true);
                        helper.setText(R.id.zhong, item.getZhong());
                    }
                    break;
            }

        }else {
            // This mode leaves orderPrice and zhong untouched, so they keep whatever the layout or
            // an earlier bind left in them.
            helper.setText(R.id.orderName,item.getName())
                    .setText(R.id.nums,"数量："+item.getNums()+addon);
        }
        Glide.with(mContext).load(item.getImage_url()).into((ImageView) helper.getView(R.id.img));
    }
}
