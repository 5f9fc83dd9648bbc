/*
 * Lists past dividend records, ten per page, from the pool.welfare_list method, with
 * pull-to-refresh and load-more. setEvent starts the first load. Pull-down resets page and empties
 * list before calling getData. Load-more calls getData with the page the last success advanced to.
 * The callback appends each page to list, hands the same list to the adapter, and uses the
 * response's top-level total to decide whether to advance page or show no-more-data.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;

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
import com.velrenia.fnyx.entity.PassOrderEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.PastFHAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 往期分红：每期分红区的当日佣金和我瓜分到的佣金（pool.welfare_list），同一天的共用日期栏。
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_hasfriend)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class PastActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Next page to fetch. It starts at 1 and grows by one per successful page while more remain.
     */
    private int page = 1;
    private List<PassOrderEntity.ListBean> list = new ArrayList<>();
    private PastFHAdapter adapter;

    @Override
    public void initView() {
        titlebar.setTitle("往期分红");
        recycle.setLayoutManager(new LinearLayoutManager(me));
        adapter = new PastFHAdapter(R.layout.item_pastfh, null);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Emptied before the request goes out, so the page-1 reply appends to an empty
                // list rather than duplicating rows.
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
        // The first load uses page 1 and the still-empty list.
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<PassOrderEntity>>post("https://shop.example/api")
                .params("method", "pool.welfare_list")
                .params("token", getToken())
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<PassOrderEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<PassOrderEntity>> response) {
                        smart.finishRefresh();
                        // A failed status leaves list and page as they were, so the next load-more
                        // retries the same page.
                        if (!response.body().status) {
                            toast(response.body().msg);
                            smart.finishLoadMore();
                            return;
                        }
                        // A null page list is skipped. The adapter still receives the unchanged
                        // list.
                        if (response.body().data.getList() != null) {
                            list.addAll(response.body().data.getList());
                        }
                        adapter.setNewData(list);
                        // total 是页数
                        if (response.body().total > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            // Reached when total is not above page. For example, with total 2, the
                            // page-2 reply (2 > 2 is false) lands here and page stays at 2.
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
