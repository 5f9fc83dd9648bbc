/*
 * Binds group-purchase rows in one of three display modes, chosen by setDataType for every row at
 * once. Mode 1 covers listings whose status string is "1" or "2", mode 2 shows ended listings, and
 * mode 3 shows the user's own orders with order number, time, status and a button label. After the
 * mode-specific part, convert always hides the progress bar, people count and remaining-time text
 * and sets the gift line by mode. Those closing calls therefore decide what these views show.
 */
package com.velrenia.fnyx.ui.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.GroupHistoryEntity;

import java.util.List;

public class GroupHistoryAdapter extends BaseQuickAdapter<GroupHistoryEntity.ListBean, BaseViewHolder> {

    public GroupHistoryAdapter(int layoutResId, @Nullable List<GroupHistoryEntity.ListBean> data) {
        super(layoutResId, data);
    }


    /**
     * Starts at 0; until setDataType is called no case matches, and only the shared and closing
     * bindings apply.
     */
    private int type;
    public void setDataType(int type) {
        this.type = type;
        // The mode affects every row, so the whole list is redrawn.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, GroupHistoryEntity.ListBean item) {
        helper.setText(R.id.name, item.getName())
                .setText(R.id.price, "￥" + item.getGroup_price());
        // The button is registered as a child click target in every mode, including modes that
        // hide it.
        helper.addOnClickListener(R.id.chakan);
        switch (type) {
            case 1:
                helper.setText(R.id.cardnum1, "抢中得超值产品，同时获得"+item.getYes_zhong()+"种子");
                helper.setGone(R.id.group2,false);
                Glide.with(mContext).load(item.getImages()).into((ImageView) helper.getView(R.id.img));
                helper.setText(R.id.peopleNums, item.getGroup_peoples() + "人团")
                        .setText(R.id.oldprice, "￥" + item.getPrice());
                helper.setGone(R.id.groupMine, false);
                helper.setVisible(R.id.jijiang, true);
                helper.setVisible(R.id.chakan, false);
                helper.setVisible(R.id.givecardLine,true);
                // Status is compared as a string; values other than "1" and "2" skip both branches
                // and leave the timing views as the reused holder had them.
                switch (item.getStatus()) {
                    case "1":
                        helper.setGone(R.id.lineDate, true);
                        helper.setGone(R.id.peopleNums, false);
                        helper.setVisible(R.id.progressbar, false);
                        helper.setText(R.id.shengyu, "");
                        helper.setText(R.id.textDate, "开抢时间：" + item.getStart_time());
                        helper.setVisible(R.id.chakan, false);
                        helper.setVisible(R.id.jijiang, true);
                        helper.setGone(R.id.timeLine, false);
                        helper.setGone(R.id.shengyu, false);
                        break;
                    case "2":
                        // The bar shows joined people out of the group size. For example, a group
                        // of 10 with 4 places left gives 6 of 10, though the closing calls hide
                        // the bar again.
                        helper.setProgress(R.id.progressbar, item.getGroup_peoples_sum() - item.getSurplus_peoples(), item.getGroup_peoples_sum());
                        helper.setGone(R.id.peopleNums, true);
                        helper.setVisible(R.id.progressbar, true);
                        helper.setGone(R.id.lineDate, true);
                        helper.setVisible(R.id.chakan, true);

                        helper.setText(R.id.chakan,"抢购中");

                        helper.setVisible(R.id.jijiang, false);
                        helper.setGone(R.id.timeLine, true);
                        helper.setText(R.id.textDate, "");
                        helper.setText(R.id.shengyu, "结束时间:"+item.getEnd_time());
                        helper.setGone(R.id.shengyu, true);
                        break;
                }
                break;
            case 2:
                helper.setVisible(R.id.givecardLine,false);
                helper.setGone(R.id.group2,true);
                helper.setText(R.id.orderstatus2,"已结束");
                helper.setText(R.id.orderdate2,"抢购结束时间："+
                        item.getEnd_time());

                Glide.with(mContext).load(item.getImages()).into((ImageView) helper.getView(R.id.img));
                helper.setVisible(R.id.timeLine, true);
                helper.setGone(R.id.peopleNums, true);
                helper.setVisible(R.id.progressbar, false);
                helper.setGone(R.id.groupMine,false);
                helper.setGone(R.id.lineDate, false);
                helper.setVisible(R.id.chakan, true);
                // Modes 2 and 3 label the group size from max_number, while mode 1 uses
                // group_peoples.
                helper.setText(R.id.shengyu, "").setText(R.id.peopleNums, item.getMax_number() + "人团");
                helper.setVisible(R.id.jijiang, false);
                helper.setText(R.id.chakan,"查看");
                helper.setGone(R.id.shengyu,false);
                helper.setGone(R.id.chakan,false);
                break;
            case 3:
                helper.setVisible(R.id.givecardLine,true);
                helper.setText(R.id.cardnum1, "抢中得超值产品，同时获得"+item.getYes_zhong()+"种子");
                helper.setText(R.id.oldprice, "￥" + item.getPrice());
                helper.setVisible(R.id.timeLine, true);
                helper.setGone(R.id.group2,false);
                // Mode 3 loads its picture from getImage, while modes 1 and 2 use getImages.
                Glide.with(mContext).load(item.getImage()).into((ImageView) helper.getView(R.id.img));

                helper.setText(R.id.shengyu, "");
                helper.setText(R.id.orderId,"订单号："+item.getOrder_id())
                        .setText(R.id.peopleNums,item.getMax_number() + "人团");
                helper.setText(R.id.orderdate,"下单时间："+item.getOrder_time());
                // Appending "" makes sure a String is passed as the text.
                helper.setText(R.id.orderstatus, item.getStatus()+"");
                helper.setGone(R.id.lineDate, true);
                helper.setText(R.id.textDate, "");
                helper.setGone(R.id.peopleNums, true);
                helper.setVisible(R.id.jijiang, false);
                helper.setVisible(R.id.progressbar, false);
                helper.setVisible(R.id.groupMine,true);
                helper.setVisible(R.id.chakan, true);
                helper.setVisible(R.id.shengyu,false);
                helper.setText(R.id.chakan,"查看");
                // The status text takes the primary color when points is null and color222
                // otherwise.
                if(item.getPoints()==null){
                    helper.setTextColor(R.id.orderstatus,mContext.getColor(R.color.colorPrimary));
                }else{
                    helper.setTextColor(R.id.orderstatus,mContext.getColor(R.color.color222));
                }
                helper.setGone(R.id.chakan,false);
                // A close status of 1 keeps the same label the other modes use; any other value
                // switches to the alternate label.
                if(item.getGroup_close_status()==1){
                    helper.setText(R.id.chakan,"查看");
                }else{
                    helper.setText(R.id.chakan,"再次抢购");

                }
                break;
        }

        // These run after the switch for every mode, so they override any earlier setting of the
        // same views.
        helper.setVisible(R.id.progressbar, false);
        helper.setGone(R.id.peopleNums, false);
        helper.setGone(R.id.shengyu, false);
        // The gift line stays in the layout only in mode 1; in every other mode it is removed from
        // layout here, whatever the switch set.
        if(type==1){
            helper.setGone(R.id.givecardLine,true);
        }else{
            helper.setGone(R.id.givecardLine,false);
        }

    }
}
