/*
 * Shows a paged list of CollectEntity entries fetched with the user token, ten per request, and
 * opens goods detail for a tapped row. page holds the next page to request. Refresh and every
 * onResume reset it to 1, and a successful load advances it while total_page is larger. Load-more
 * just requests the current value. A page-1 response replaces list, later pages append to it, and
 * the same list serves both the adapter and the tap lookup.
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
import com.velrenia.fnyx.entity.CollectEntity;
import com.velrenia.fnyx.network.HttpUrls;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.CollectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的足迹：最近看过的在前，按天分组；返回时重载第一页。
 */
@Layout(R.layout.activity_footprint)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class FootprintActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private CollectAdapter adapter;
    /**
     * Collects every loaded page. Adapter positions match indexes here because the adapter is
     * handed this list after every change.
     */
    private List<CollectEntity.ListBean> list = new ArrayList<>();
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
        // Created with no data; rows arrive later through setNewData.
        adapter = new CollectAdapter(R.layout.item_collect, null, 0, true);
        adapter.setEmptyView(getEmptyView());
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entry's goods id is passed to the detail screen under "id".
                jump(GoodsDetailActivity.class, new JumpParameter().put("id", list.get(position).getGoods_id()));
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace list instead of appending to it.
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

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the first page on every return to the screen, including the first launch,
        // so nothing is fetched in initData or setEvent.
        page = 1;
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<CollectEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GETUSERCFOOT)
                .params("token", getToken())
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<CollectEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CollectEntity>> response) {
                        // The refresh indicator is stopped on any response, successful or not.
                        smart.finishRefresh();
                        if (!response.body().status) {
                            // On a failed status, page and list stay unchanged, so the next
                            // load-more asks for the same page again.
                            smart.finishLoadMore();
                            toast(response.body().msg);
                            return;
                        }
                        // Example: page 1 replaces the list and total_page is 3, so page becomes
                        // 2, then 3. At page 3, no-more-data is set.
                        if (page == 1) {
                            list.clear();
                        }
                        list.addAll(response.body().data.getList());
                        adapter.setNewData(list);
                        if (response.body().data.getTotal_page() > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            // Reached once page is no longer below total_page, for example when
                            // the whole result fits on one page.
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
