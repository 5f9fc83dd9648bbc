/*
 * Lists goods in a two-column grid, loaded ten at a time, and opens GoodsDetailActivity with the
 * tapped item's id and isBu set to true. The screen title comes from the jump parameter. setEvent
 * fetches the first page. Pull-to-refresh clears the list and restarts at page 1, and load-more
 * requests the current page. getData advances page only while the server's page_count is above it,
 * and it appends every returned item to listBeans, which the adapter shares.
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
import com.velrenia.fnyx.entity.BuGoodsEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.BuGoodsAdapter;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_buhuo)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class BuhuoActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    BuGoodsAdapter adapter;
    private int page = 1;
    private List<BuGoodsEntity.ListBean> listBeans = new ArrayList<>();
    private int father = 0;

    @Override
    public void initData(JumpParameter parameter) {
        // Title is read from the "title" entry passed by the screen that opened this one.
        titlebar.setTitle(parameter.getString("title"));
    }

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
        adapter = new BuGoodsAdapter(R.layout.item_bugoods, null);
        // Two columns, scrolling vertically, not reversed.
        GridLayoutManager manager = new GridLayoutManager(me, 2, GridLayoutManager.VERTICAL, false);

        recycle.setLayoutManager(manager);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listBeans directly, which works because the adapter was given
                // that same list instance.
                jump(GoodsDetailActivity.class, new JumpParameter()
                        .put("id", listBeans.get(position).getId())
                        .put("isBu",true));
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page was already advanced by the last successful load, so this fetches the next
                // page.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                listBeans.clear();
                // listBeans is the adapter's own data list, so after clearing it the adapter is
                // told at once to avoid showing rows that no longer exist.
                adapter.notifyDataSetChanged();
                page = 1;
                getData();
            }
        });
    }

    @Override
    public void setEvent() {
        getData();
    }

    /**
     * Posts the goods-list request for the current page with a limit of 10 and the user token,
     * then updates paging state and the grid from the reply.
     */
    private void getData() {

        OkGo.<JddResponse<BuGoodsEntity>>post("https://shop.example/api")
                .params("method", "goods.buGoodsList")
                .params("page", page)
                .params("limit", "10")
                .params("token", getToken())

                .execute(new JsonCallback<JddResponse<BuGoodsEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<BuGoodsEntity>> response) {
                        smart.finishRefresh();
                        // When status is false, nothing is appended and load-more is finished as
                        // failed.
                        if (response.body().status) {
                            // An empty page ends paging. Otherwise, with page_count 3, a load at
                            // page 2 moves page to 3 and keeps load-more open, and the load at
                            // page 3 reports no more data.
                            if (response.body().data.getList().size() != 0) {
                                if (response.body().data.getPage_count() > page) {
                                    page++;
                                    smart.finishLoadMore();
                                } else {
                                    smart.finishLoadMoreWithNoMoreData();
                                }
                            } else {
                                smart.finishLoadMoreWithNoMoreData();
                            }
                            listBeans.addAll(response.body().data.getList());
                            // Passes the same listBeans instance rather than a copy, so later
                            // clear() calls also empty the adapter's data.
                            adapter.setNewData(listBeans);
                        } else {
                            smart.finishLoadMore(false);
                        }

                    }
                });
    }
}
