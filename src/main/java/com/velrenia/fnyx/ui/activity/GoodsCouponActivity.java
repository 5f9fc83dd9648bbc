/*
 * Shows a two-column grid of goods fetched page by page from a shop API, with pull-to-refresh and
 * load-more driven by a SmartRefreshLayout. initData copies the launch parameters into fields.
 * setEvent builds the grid and adapter from them and starts the first fetch. getData appends each
 * returned page to listBeans, which the adapter displays and the click handler indexes into. The
 * shared page counter is advanced only in the success callback, and refresh resets it to 1.
 * setEvent passes type to the adapter and the click handler branches on it, so type must already
 * be set by initData when setEvent runs.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;

import androidx.annotation.NonNull;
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
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.IndexGoodTypeEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.IndexTypeAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_goodcoupon)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class GoodsCouponActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * Replaced by the payload of every successful response; the items on screen come from
     * listBeans, not from this field.
     */
    private IndexGoodTypeEntity entity = new IndexGoodTypeEntity();
    /**
     * Accumulates the items of every page loaded since the last refresh. The adapter is handed
     * this same list and item clicks read it by position, so both stay in step.
     */
    private List<IndexGoodTypeEntity.ListBean> listBeans = new ArrayList<>();
    private int type;
    private String name;
    private int where;
    private int showType = 1;
    private IndexTypeAdapter adapter;
    /**
     * Next page to request: it starts at 1, goes back to 1 on refresh and moves forward only when
     * the server reports more pages.
     */
    private int page = 1;
    /**
     * Sent unchanged as the order parameter of every request.
     */
    private String condition = "sort asc";
    private int pinpaicheck = 0;
    private int fenleicheck = 0;
    /**
     * Sent as the where parameter; initData overwrites this default with the launch parameter
     * named search.
     */
    private String screenJson = "{}";


    @Override
    public void initView() {
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more leaves page alone, since onSuccess already advanced it after the
                // previous load.
                getData();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the list and resetting page before fetching keeps the first page from
                // being appended after stale items, and notifying the adapter removes the old rows
                // while the request runs.
                listBeans.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });

        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View v) {
                // The left title button closes the screen; title and right clicks do nothing.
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
        // Falls back to 10 when no type was passed; the value picks the adapter mode and the
        // detail screen opened on click.
        type = parameter.getInt("type", 10);
        name = parameter.getString("name");
        where = parameter.getInt("where");
        screenJson = parameter.getString("search");
    }

    @Override
    public void setEvent() {
        showType = 1;
        GridLayoutManager gd = new GridLayoutManager(me, 2, RecyclerView.VERTICAL, false);
        recycle.setLayoutManager(gd);
        // The adapter starts with no data; onSuccess supplies listBeans through setNewData.
        adapter = new IndexTypeAdapter(R.layout.item_indexrecommend, null, type);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // type 3 items open the integral (points) goods detail page
                if (type == 3) {
                    jump(GoodsIntegralDetailActivity.class, new JumpParameter().put("id", listBeans.get(position).getId()));
                } else {
                    // Every other type opens the regular detail page, and both branches pass only
                    // the item id.
                    jump(GoodsDetailActivity.class, new JumpParameter().put("id", listBeans.get(position).getId()));

                }
            }
        });
        // Loads page 1 as soon as the grid exists.
        getData();
    }


    private void getData() {
        // Each request shows a blocking wait dialog and sends a fixed limit of 10 items per page,
        // together with the sort order, filter JSON and user token.
        WaitDialog.show("");
        OkGo.<JddResponse<IndexGoodTypeEntity>>post("https://shop.example/api")
                .params("method", "goods.getlist")
                .params("page", page)
                .params("limit", "10")
                .params("order", condition)
                .params("is_dui", 1)
                .params("where", screenJson)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<IndexGoodTypeEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<IndexGoodTypeEntity>> response) {
                        WaitDialog.dismiss();
                        // The dialog and the refresh indicator are closed before the body is read,
                        // so they end even when the page holds no items.
                        smart.finishRefresh();
                        entity = response.body().data;
                        // With total_page 3, loading page 1 moves page to 2 and loading page 2
                        // moves it to 3. On page 3 the test 3 > 3 is false, so load-more is marked
                        // finished and page stays 3.
                        if (response.body().data.getTotal_page() > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                        if (response.body().data.getList() != null) {
                            // Each page is appended to the shared list, which is then set back on
                            // the adapter to redraw it.
                            listBeans.addAll(response.body().data.getList());
                            adapter.setNewData(listBeans);
                        } else {
                            // A missing list empties the grid only while page is still 1; on later
                            // pages the items already shown are kept.
                            if (page == 1) {
                                listBeans.clear();
                                adapter.setNewData(listBeans);
                            }
                        }
                    }
                });
    }
}
