/*
 * Shows a two-column, paged grid of goods from the goods-list method, filtered by the search
 * condition passed in and ordered by the chosen sort. Pull-to-refresh, load-more and the three
 * sort tabs all end in getData. That method reads the shared fields page and condition, and its
 * callback appends to listBeans and advances page. Tapping an item opens the points detail screen
 * when type is 3, and the normal goods detail otherwise.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
 * 某分类或某次搜索的商品：type（3 为积分商品）、search（goods.getlist 的 where 条件）、key（标题）。
 * 可按综合、销量、价格排序。
 */
@Layout(R.layout.activity_goodtype)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class GoodTypeActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.sort1)
    TextView sort1;
    @BindView(R.id.sort2)
    TextView sort2;
    @BindView(R.id.sort3)
    TextView sort3;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private IndexTypeAdapter adapter;
    /**
     * The same list object is handed to the adapter on every load, so positions in the item click
     * handler index straight into it.
     */
    private List<IndexGoodTypeEntity.ListBean> listBeans = new ArrayList<>();
    private int type;
    /**
     * Next page to request. A value of 1 makes the next load replace the list, and the value is
     * advanced only after a successful page that has more pages after it.
     */
    private int page = 1;
    private String screenJson;
    private String condition = "sort asc";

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
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the current page, which the previous success already advanced, so a
                // failed load retries the same page.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page before the request makes the callback clear the list instead of
                // appending to it.
                page = 1;
                getData();
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {
        // Without a type parameter the default is 10, which is not 3, so items open the normal
        // detail screen.
        type = parameter.getInt("type", 10);
        screenJson = parameter.getString("search");
        String key = parameter.getString("key");
        titlebar.setTitle(isNull(key) ? "商品列表" : key);
    }

    @Override
    public void setEvent() {
        recycle.setLayoutManager(new GridLayoutManager(me, 2, RecyclerView.VERTICAL, false));
        // The adapter starts with null data; its rows arrive through setNewData in getData's
        // callback.
        adapter = new IndexTypeAdapter(R.layout.item_indexrecommend, null, type);
        adapter.setEmptyView(getEmptyView());
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump(type == 3 ? GoodsIntegralDetailActivity.class : GoodsDetailActivity.class, new JumpParameter().put("id", listBeans.get(position).getId()));
            }
        });
        getData();
    }

    private void getData() {
        // Fetches ten goods for the current page and order. The where value carries the search
        // condition and is null when none was passed in.
        OkGo.<JddResponse<IndexGoodTypeEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.INEDXTYPE)
                .params("page", page)
                .params("limit", "10")
                .params("order", condition)
                .params("where", screenJson)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<IndexGoodTypeEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<IndexGoodTypeEntity>> response) {
                        smart.finishRefresh();
                        if (!response.body().status) {
                            // On a failure reported by the server, the list and page stay as they
                            // were.
                            smart.finishLoadMore();
                            toast(response.body().msg);
                            return;
                        }
                        // Page 1 comes from the first load, a refresh or a new sort, so the old
                        // rows are dropped before the new ones are added.
                        if (page == 1) {
                            listBeans.clear();
                        }
                        listBeans.addAll(response.body().data.getList());
                        adapter.setNewData(listBeans);
                        // Example: with total_page 3, loading pages 1 and 2 advances page and
                        // allows more loading. After page 3 loads, page stays at 3 and load-more
                        // is switched off.
                        if (response.body().data.getTotal_page() > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    @OnClick({R.id.sort1, R.id.sort2, R.id.sort3})
    public void onViewClicked(View view) {
        // Resetting the label first means that choosing tab 1 or tab 2 removes the arrow from the
        // price tab.
        sort3.setText("价格");
        switch (view.getId()) {
            case R.id.sort1:
                condition = "sort asc";
                break;
            case R.id.sort2:
                condition = "buy_count desc";
                break;
            case R.id.sort3:
                // Toggles the price order. From any non-price sort, or from "price desc", it
                // becomes ascending; a second tap flips it to descending, and the arrow in the
                // label follows.
                condition = "price asc".equals(condition) ? "price desc" : "price asc";
                sort3.setText("price asc".equals(condition) ? "价格↑" : "价格↓");
                break;
        }
        // Only the tapped tab gets the first color; the other two get the second.
        sort1.setTextColor(view == sort1 ? 0xFFE53935 : 0xFF333333);
        sort2.setTextColor(view == sort2 ? 0xFFE53935 : 0xFF333333);
        sort3.setTextColor(view == sort3 ? 0xFFE53935 : 0xFF333333);
        // A new order restarts paging, so the callback replaces the list.
        page = 1;
        getData();
    }
}
