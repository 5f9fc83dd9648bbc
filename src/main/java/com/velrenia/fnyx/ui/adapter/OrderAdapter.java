/*
 * Binds each order to one list row. The row shows the order number and price, and a nested
 * vertical list of the order's items drawn by OrderChildAdapter. The status label and the set of
 * visible action buttons are derived from status, pay_status, ship_status, confirm and is_comment.
 * The blocks run in sequence and later ones overwrite earlier ones: group_status 1 replaces
 * whatever label was chosen, and evaluation is hidden at the very end. Taps on pay, evaluation,
 * recycleLine, shouHuo, buyAgain and orderShouhou go to the base adapter's child-click listener,
 * so the hosting screen decides what each one does.
 */
package com.velrenia.fnyx.ui.adapter;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.OrderEntity;
import com.velrenia.fnyx.entity.OrderItemEntity;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderEntity.ListBean,BaseViewHolder> {
    /**
     * Reassigned on every bind, so it points only at the child adapter of the row bound most
     * recently; each row's RecyclerView keeps its own instance.
     */
    private OrderChildAdapter adapter;

    public OrderAdapter(int layoutResId, List<OrderEntity.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderEntity.ListBean item) {
        helper.setText(R.id.orderNums,"订单编号"+item.getOrder_id())
                .setText(R.id.pay,"立即支付");
        RecyclerView recyclerView = helper.getView(R.id.recycle);
        // order_type picks the price format: 2 shows only the amount, 8 shows no amount and only
        // zhong, and any other type adds "+" and zhong when zhong is non-empty and not "0.00".
        // Example: amount 99 with zhong "10.00" gives "￥99+" beside "10.00", while zhong "0.00"
        // gives "￥99" with zhong hidden. The test is an exact string match, so a zhong of "0" is
        // still shown.
        switch (item.getOrder_type()){
            case 2:
                helper.setText(R.id.payPrice,"￥"+item.getOrder_amount());
                helper.setVisible(R.id.zhong,false);
                break;
            case 8:
                helper.setText(R.id.payPrice,"");
                helper.setText(R.id.zhong,item.getZhong());
                helper.setVisible(R.id.zhong,true);
                break;
            default:
                if (TextUtils.isEmpty(item.getZhong())||"0.00".equals(item.getZhong())){
                    helper.setText(R.id.payPrice,"￥"+item.getOrder_amount());
                    helper.setVisible(R.id.zhong,false);
                }else {
                    helper.setText(R.id.payPrice,"￥"+item.getOrder_amount()+"+");
                    helper.setText(R.id.zhong,item.getZhong());
                    helper.setVisible(R.id.zhong,true);
                }
                break;
        }
        // A fresh layout manager and child adapter are built on every bind because a recycled row
        // must show the new order's items. isAfterSales true makes the child rows use the same
        // order_type price rules, with integral_num and order_type passed along.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
         adapter = new OrderChildAdapter(R.layout.item_orderchild,item.getItems(),true,item.getIntegral_num(),item.getOrder_type());
        recyclerView.setAdapter(adapter);
        // Status 3 and 4 hide the action buttons and skip all payment and shipping checks; any
        // other status falls through to pay_status and then ship_status.
        if (item.getStatus()==3){
            helper.setText(R.id.orderStatus,"已取消");
            helper.setGone(R.id.pay,false);
            helper.setGone(R.id.evaluation,false);
            helper.setGone(R.id.shouHuo,false);
            helper.setGone(R.id.buyAgain,false);
            helper.setGone(R.id.orderShouhou,false);
        }else if (item.getStatus()==4){
            helper.setText(R.id.orderStatus,"未抢中");
            helper.setGone(R.id.pay,false);
            helper.setGone(R.id.shouHuo,false);
            helper.setGone(R.id.buyAgain,false);
            helper.setGone(R.id.orderShouhou,false);
        }else {
            // pay_status 1 shows only pay. Any other pay_status shows orderShouhou and lets
            // ship_status choose the label and the remaining buttons.
            if (item.getPay_status()==1){
                helper.setText(R.id.orderStatus,"待付款");
                helper.setGone(R.id.orderShouhou,false);
                helper.setGone(R.id.pay,true);
                helper.setGone(R.id.evaluation,false);
                helper.setGone(R.id.shouHuo,false);
                helper.setGone(R.id.buyAgain,false);
            }else {
                helper.setGone(R.id.pay,false);
                helper.setGone(R.id.orderShouhou,true);
                switch (item.getShip_status()){
                    case 1:
                        helper.setText(R.id.orderStatus,"待发货");
                        helper.setGone(R.id.pay,false);
                        helper.setGone(R.id.evaluation,false);
                        helper.setGone(R.id.shouHuo,false);
                        helper.setGone(R.id.buyAgain,false);
                        break;
                    case 2:
                        // The order counts as fully shipped only when every item's sendnums equals
                        // its nums. One short item gives "部分发货" with no shouHuo button. An empty
                        // item list leaves isSend true.
                        boolean isSend =true;
                        for (int i = 0; i <item.getItems().size() ; i++) {
                            if (item.getItems().get(i).getSendnums()!=item.getItems().get(i).getNums()){
                                isSend=false;
                                break;
                            }
                        }
                        if (isSend){
                            helper.setText(R.id.orderStatus, "待收货");
                            helper.setGone(R.id.pay, false);
                            helper.setGone(R.id.evaluation, false);
                            helper.setGone(R.id.shouHuo, true);
                            helper.setGone(R.id.buyAgain, false);
                        }else {
                            helper.setText(R.id.orderStatus, "部分发货");
                            helper.setGone(R.id.pay, false);
                            helper.setGone(R.id.evaluation, false);
                            helper.setGone(R.id.shouHuo, false);
                            helper.setGone(R.id.buyAgain, false);
                        }
                        break;
                    case 3:
                        // With confirm 1 the order still waits for receipt and shows shouHuo.
                        // Otherwise is_comment 1 gives "已完成" and any other value gives "已评价".
                        if (item.getConfirm()==1){
                            helper.setText(R.id.orderStatus,"待收货");
                            helper.setGone(R.id.pay,false);
                            helper.setGone(R.id.evaluation,false);
                            helper.setGone(R.id.shouHuo,true);
                            helper.setGone(R.id.buyAgain,false);
                        }else {
                            if (item.getIs_comment()==1){
                                helper.setGone(R.id.pay,false);
                                helper.setGone(R.id.evaluation,true);
                                helper.setGone(R.id.shouHuo,false);
                                helper.setGone(R.id.buyAgain,false);
                                helper.setText(R.id.orderStatus,"已完成");
                            }else {
                                helper.setGone(R.id.pay,false);
                                helper.setGone(R.id.evaluation,false);
                                helper.setGone(R.id.shouHuo,false);
                                helper.setGone(R.id.buyAgain,false);
                                helper.setText(R.id.orderStatus,"已评价");
                            }
                        }
                        break;
                    // An unrecognised ship_status clears the label and hides the four buttons, so
                    // a recycled row keeps no stale state.
                    default:
                        helper.setGone(R.id.pay,false);
                        helper.setGone(R.id.evaluation,false);
                        helper.setGone(R.id.shouHuo,false);
                        helper.setGone(R.id.buyAgain,false);
                        helper.setText(R.id.orderStatus,"");
                        break;
                }
            }
        }
        // yifanjifen gets text only for order_type 2 after payment, and pay_status 1 or 5 clear
        // it. yes_no 2 reports not_zhong as seeds when not_zhong_type is 0 and as commission
        // otherwise, and yes_no 3 reports yes_zhong. Every path sets the text, so a recycled row
        // never keeps old text.
        if (item.getOrder_type()==2){
            if (item.getPay_status()==1||item.getPay_status()==5){
                //待付款
                helper.setText(R.id.yifanjifen,"");
            }else {
                switch (item.getYes_no()){
                    case 1://抢购中
                        helper.setText(R.id.yifanjifen,"抢购中");
                        break;
                    case 2://未抽中
                        if (item.getNot_zhong_type()==0){
                            helper.setText(R.id.yifanjifen,"已返种子："+item.getNot_zhong());
                        }else {
                            helper.setText(R.id.yifanjifen,"已返佣金："+item.getNot_zhong());
                        }
                        break;
                    case 3:
                        helper.setText(R.id.yifanjifen,"已返种子："+item.getYes_zhong());
                        break;
                    default:
                        helper.setText(R.id.yifanjifen,"");
                        break;
                }
            }
        }else {
            helper.setText(R.id.yifanjifen,"");
        }
        // Runs after all the status logic, so group_status 1 replaces the label while leaving the
        // buttons chosen above.
        if (item.getGroup_status()==1){
            helper.setText(R.id.orderStatus,"抢购中");
        }
        // Hides evaluation unconditionally, so the is_comment branch above has no visible effect
        // on that button.
        helper.setGone(R.id.evaluation,false);
        helper.addOnClickListener(R.id.pay)
                .addOnClickListener(R.id.evaluation)
                .addOnClickListener(R.id.recycleLine)
                .addOnClickListener(R.id.shouHuo)
                .addOnClickListener(R.id.buyAgain)
                .addOnClickListener(R.id.orderShouhou);
    }
}
