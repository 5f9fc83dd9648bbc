/*
 * Shows an agent's region summary above a paged list of the region's orders. setEvent sends two
 * independent requests: getInfo fills the five summary text views, and getData appends one page of
 * orders to list and hands the list to the adapter. page and list are shared between getData and
 * the refresh listener. Pull-to-refresh resets both before reloading, load-more calls getData with
 * the current page, and getData advances page only when the server reports more pages.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.AreaDetailEntity;
import com.velrenia.fnyx.entity.AreaOrderEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.AreaOrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 运营中心（区域代理）：代理区域、类型、累计奖励、订单数和下单人数（user.agent_info），
 * 下面是本区域的订单（user.agent_order_list，每单里列着商品），下拉刷新、上拉加载。
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_area_center)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AreaCenterActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.area)
    TextView area;
    @BindView(R.id.agentType)
    TextView agentType;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.orderNums)
    TextView orderNums;
    @BindView(R.id.peopleNums)
    TextView peopleNums;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Next page to request, starting at 1; getData increments it after a page arrives only when
     * more pages remain.
     */
    private int page = 1;
    /**
     * Orders gathered across all loaded pages; the adapter is given this same list after every
     * load.
     */
    private List<AreaOrderEntity.DataBean> list = new ArrayList<>();
    private AreaOrderAdapter adapter;

    @Override
    public void initView() {
        recycle.setLayoutManager(new LinearLayoutManager(me));
        // The adapter starts with no data and is filled by getData.
        adapter = new AreaOrderAdapter(R.layout.item_areaorder, null);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The summary is reloaded alongside the first page. page and list must be reset
                // before getData, or the refresh would request the next page and append to the old
                // rows.
                getInfo();
                page = 1;
                list.clear();
                getData();
            }
        });
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                finish();
            }

            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onRightClick(View v) {

            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        // Initial load of the summary and the first page; the two requests do not wait for each
        // other.
        getInfo();
        getData();
    }

    private void getInfo() {
        OkGo.<JddResponse<AreaDetailEntity>>post("https://shop.example/api")
                .params("method", "user.agent_info")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<AreaDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<AreaDetailEntity>> response) {
                        // On a failed status only a toast is shown, and the summary views keep
                        // their previous text.
                        if (!response.body().status) {
                            toast(response.body().msg);
                            return;
                        }
                        AreaDetailEntity data = response.body().data;
                        area.setText("代理区域：" + data.getAgent_area());
                        agentType.setText(data.getAgent_type_str());
                        amount.setText("累计奖励：￥" + data.getAmount());
                        orderNums.setText("订单数：" + data.getOrder_nums());
                        peopleNums.setText("下单人数：" + data.getPeople_nums());
                    }
                });
    }

    private void getData() {
        OkGo.<JddResponse<List<AreaOrderEntity.DataBean>>>post("https://shop.example/api")
                .params("method", "user.agent_order_list")
                .params("token", getToken())
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<List<AreaOrderEntity.DataBean>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<AreaOrderEntity.DataBean>>> response) {
                        // The refresh spinner is stopped on every response, success or failure, so
                        // pull-to-refresh does not stay spinning.
                        smart.finishRefresh();
                        if (!response.body().status) {
                            // On failure the load-more spinner ends and page is left unchanged, so
                            // the next pull asks for the same page again.
                            smart.finishLoadMore();
                            return;
                        }
                        list.addAll(response.body().data);
                        adapter.setNewData(list);
                        // total 是页数
                        if (response.body().total > page) {
                            // Example: with total 3, loading page 1 moves page to 2 and keeps
                            // load-more enabled; once page 3 has loaded, total is no longer
                            // greater than page, so the list shows no more data.
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
