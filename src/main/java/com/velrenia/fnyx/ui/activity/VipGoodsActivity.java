/*
 * Lists goods of goods_type 7 in a two-column grid, ten per page ordered by sort ascending, and
 * opens a goods detail screen when an item is tapped. initView sets up the title bar, the grid,
 * click handling and the refresh listeners. setEvent fetches the first page, and getData fetches
 * whatever page the shared counter holds. listBeans is cleared only when a successful reply for
 * page 1 arrives, so on refresh the old rows stay visible until they are replaced.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.velrenia.fnyx.entity.IndexGoodTypeEntity;
import com.velrenia.fnyx.network.HttpUrls;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.IndexTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 会员商品（goods_type 7），MyVipActivity 的“更多”与升级按钮进入。
 */
@Layout(R.layout.activity_vipgoods)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class VipGoodsActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private IndexTypeAdapter adapter;
    /**
     * Rows shown in the grid, in load order. Item clicks index into this list by adapter position,
     * so it must match what the adapter holds.
     */
    private List<IndexGoodTypeEntity.ListBean> listBeans = new ArrayList<>();
    /**
     * Page to request next. getData advances it after a reply that reports more pages, and refresh
     * resets it to 1.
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
        recycle.setLayoutManager(new GridLayoutManager(me, 2, RecyclerView.VERTICAL, false));
        adapter = new IndexTypeAdapter(R.layout.item_indexrecommend, null, true);
        adapter.setEmptyView(getEmptyView());
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the tapped item's id to GoodsDetailActivity under the key "id". position
                // lines up with listBeans because the adapter is given that same list.
                jump(GoodsDetailActivity.class, new JumpParameter().put("id", listBeans.get(position).getId()));
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The previous reply already advanced page, so load-more simply requests it.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only the counter is reset here; the old rows are dropped in getData once page 1
                // comes back.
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

    private void getData() {
        // Requests one page and merges it into listBeans. limit and goods_type are sent as strings
        // and page as a number.
        OkGo.<JddResponse<IndexGoodTypeEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.INEDXTYPE)
                .params("page", page)
                .params("limit", "10")
                .params("order", "sort asc")
                .params("goods_type", "7")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<IndexGoodTypeEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<IndexGoodTypeEntity>> response) {
                        // Ends a pull-to-refresh for any reply.
                        smart.finishRefresh();
                        if (!response.body().status) {
                            // On an error status page stays unchanged, so a later load-more
                            // retries the same page.
                            smart.finishLoadMore();
                            toast(response.body().msg);
                            return;
                        }
                        // Page 1 means a first load or a refresh, so earlier rows are discarded
                        // before the new ones are appended.
                        if (page == 1) {
                            listBeans.clear();
                        }
                        listBeans.addAll(response.body().data.getList());
                        adapter.setNewData(listBeans);
                        // Paging uses total_page. For total_page 2 and page 1, page becomes 2 and
                        // load-more stays enabled. The reply for page 2 then marks the layout as
                        // having no more data.
                        if (response.body().data.getTotal_page() > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
