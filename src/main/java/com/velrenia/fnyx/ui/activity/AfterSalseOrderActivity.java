/*
 * Lists the user's after-sales records ten per page, with pull-to-refresh and load-more, and opens
 * the detail screen for a tapped record or any of its items. page is the next page to request:
 * refresh resets it to 1, a successful reply advances it while more records remain, and getData
 * always requests the current value. The list field collects all loaded pages and is the same list
 * handed to the adapter, so row positions index into it directly.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.velrenia.fnyx.entity.AfterSalesListEntity;
import com.velrenia.fnyx.network.HttpUrls;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.AfterSalesAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后订单：分页的售后单，点一单（或其中的商品）看售后详情。
 */
@Layout(R.layout.activity_after_salse_order)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AfterSalseOrderActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    private AfterSalesAdapter adapter;
    private List<AfterSalesListEntity.ListBean> list = new ArrayList<>();
    /**
     * Next page to request, starting at 1; only refresh and a successful reply that reports more
     * data change it.
     */
    private int page = 1;

    @Override
    public void initView() {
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
        recycle.setLayoutManager(new LinearLayoutManager(me));
        adapter = new AfterSalesAdapter(R.layout.item_aftersales, null);
        adapter.setEmptyView(getEmptyView());
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                detail(position);
            }
        });
        // The nested item list's handler receives a record position, so tapping an item opens the
        // same detail as tapping its record.
        adapter.setOnItemChildAdapterListener(new AfterSalesAdapter.OnItemChildAdapterListener() {
            @Override
            public void cilck(int position) {
                detail(position);
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1; the reply then clears the list before adding, so
                // old rows are replaced rather than duplicated.
                page = 1;
                getData();
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        getData();
    }

    private void detail(int position) {
        // Looks up the record by position in list, which matches the adapter because setNewData
        // was given this same list.
        jump(AfterSalesDetailActivity.class, new JumpParameter().put("aftersales_id", list.get(position).getAftersales_id()));
    }

    private void getData() {
        OkGo.<JddResponse<AfterSalesListEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.ATTERSALELIST)
                .params("token", getToken())
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<AfterSalesListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<AfterSalesListEntity>> response) {
                        // The refresh indicator is stopped on every reply, whether it succeeded or
                        // not.
                        smart.finishRefresh();
                        if (!response.body().status) {
                            // On failure page stays unchanged, so the next load-more retries the
                            // same page.
                            smart.finishLoadMore();
                            toast(response.body().msg);
                            return;
                        }
                        // Only a page-1 reply clears the list; later pages append.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(response.body().data.getList());
                        adapter.setNewData(list);
                        // count is the total number of records on the server. With 23 records,
                        // pages 1 and 2 satisfy 23 > 10 and 23 > 20, so page advances; page 3
                        // gives 23 > 30, which is false, and marks that there is no more data.
                        if (response.body().count > page * 10) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
