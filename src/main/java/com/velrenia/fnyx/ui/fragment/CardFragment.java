/*
 * Shows the orders of one status as a paged list. getData posts the status, the current page and a
 * page size of 10 to the order-list method, and its callback fills list and hands it to the
 * adapter. The refresh layout drives paging: load-more calls getData with the current page, while
 * refresh resets page and list first. Item buttons read list by adapter position to open the
 * evaluation, detail or payment screens, or to confirm receipt after a dialog, which then reloads
 * from page 1.
 */
package com.velrenia.fnyx.ui.fragment;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.OrderEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BFragment;
import com.velrenia.fnyx.ui.activity.EvaluateActivity;
import com.velrenia.fnyx.ui.activity.OrderDetailActivity;
import com.velrenia.fnyx.ui.activity.OrderPayActivity;
import com.velrenia.fnyx.ui.adapter.OrderAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_order)
public class CardFragment extends BFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    /**
     * Next page to request; starts at 1 and is advanced only in getData's callback, when the
     * server reports more rows than have been covered.
     */
    private int page=1;
    /**
     * Rows handed to the adapter; click handlers index it with adapter positions, so it must hold
     * the same rows in the same order as the adapter.
     */
    private List<OrderEntity.ListBean> list=new ArrayList<>();
    private OrderAdapter adapter;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Order status sent with every list request; fixed for the instance by the constructor.
     */
    private int status;

    /**
     * The status is kept only in this field, not in the fragment arguments.
     */
    public CardFragment(int status){
        this.status=status;
    };
    @Override
    public void initView() {
        // Load-more leaves page as it is, since the previous callback already advanced it; refresh
        // starts over from page 1.
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page and clearing the rows before the request makes the reply load
                // from the first page again; adapter must already exist here, so initData has to
                // have run before a refresh can fire.
                page=1;
                if(list!=null){
                    list.clear();
                }
                adapter.setNewData(null);
                getData();
            }
        });
    }

    @Override
    public void initData() {
        adapter=new OrderAdapter(R.layout.item_order,null);
        LinearLayoutManager manager=new LinearLayoutManager(me, LinearLayoutManager.VERTICAL,false);
        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        // Child-view clicks are dispatched by view id; each case reads the order at position from
        // list.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.evaluation://评价

                        jump(EvaluateActivity.class,new JumpParameter().put("orderId",list.get(position).getOrder_id()));
                        break;
                    case R.id.shouHuo://确认收货
                        // Receipt is confirmed only when the dialog's OK button is pressed;
                        // cancelling does nothing.
                        MessageDialog.show("提示","确定执行收货操作吗？","确定","取消")
                                .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                    @Override
                                    public boolean onClick(MessageDialog baseDialog, View v) {
                                        shouhuoOrder(list.get(position).getOrder_id());
                                        return false;
                                    }
                                });

                        break;
                    case R.id.orderShouhou://售后服务
                    // The after-sales button and the row container both open the order detail
                    // screen.
                    case R.id.recycleLine:
                        jump(OrderDetailActivity.class,new JumpParameter().put("orderId",list.get(position).getOrder_id()));
                        break;
                    case R.id.pay://去付款
                        // The payment screen receives both the order amount and the order id.
                        jump(OrderPayActivity.class,new JumpParameter()
                                .put("price",list.get(position).getOrder_amount())
                                .put("orderId",list.get(position).getOrder_id())
                        );
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump(OrderDetailActivity.class,new JumpParameter().put("orderId",list.get(position).getOrder_id()));
            }
        });
        // First load uses page 1 and the constructor's status.
        getData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.e("111111", "onShow: "+hidden+status );

    }

    @Override
    public void setEvent() {

    }

    /**
     * Requests ten orders of the current status for the current page, sending the user's token.
     */
    private void getData(){
        OkGo.<JddResponse<OrderEntity>>post("https://api.shop.example/api")
                .params("method","order.getorderlist")
                .params("limit","10")
                .params("token",getToken())
                .params("status",status)
                .params("page",page)
                .execute(new JsonCallback<JddResponse<OrderEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<OrderEntity>> response) {
                        // The refresh animation is ended on every successful response, whether it
                        // came from a refresh or a load-more.
                        smart.finishRefresh();
                        // A null list leaves the rows and the load-more state untouched; only the
                        // refresh animation has been ended.
                        if(response.body().data.getList()!=null){
                            // More rows remain while the server's total exceeds page times 10:
                            // with count 25, page 1 gives 25>10 and page 2 gives 25>20, so page
                            // advances, while page 3 gives 25>30, which is false, so load-more is
                            // switched off.
                            if(response.body().data.getCount()>page*10){
                                page++;
                                smart.finishLoadMore();
                            }else{
                                smart.finishLoadMoreWithNoMoreData();
                            }
                            if(page==1){
                                list=response.body().data.getList();
                            }else{
                                list.addAll(response.body().data.getList());
                            }
                            // Handing list back to the adapter keeps the adapter's rows and list
                            // in step for the click handlers.
                            adapter.setNewData(list);
                        }

                    }
                });
    }
    /*===========================确认收货操作=========================*/
    private void shouhuoOrder(String orderId){
        // Confirms receipt of one order with the user's token, shows the server's message, then
        // reloads the list so the order's new state is shown.
        OkGo.<JddResponse<String>>post("https://api.shop.example/api")
                .params("method","order.confirm")
                .params("token",getToken())
                .params("order_id",orderId)
                .execute(new JsonCallback<JddResponse<String>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {//收货成功
                        toast(response.body().msg);
                        // Clearing list and resetting page before getData follows the same path as
                        // a refresh, so the reloaded first page replaces the old rows.
                        list.clear();
                        page=1;
                        adapter.notifyDataSetChanged();
                        getData();
                    }
                });
    }
}
