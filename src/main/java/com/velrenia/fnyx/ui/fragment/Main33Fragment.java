/*
 * Loads a paged goods grid. setEvent starts the first request, load-more fetches the next page,
 * and refresh resets page to 1, clears the list and fetches again. Each response appends to
 * listBeans, which is the same list the adapter shows and the item click reads. page advances only
 * while total_page exceeds it. Subclasses choose the adapter type, the detail screen and one extra
 * filter parameter by setting the protected fields in their constructors, before initView and
 * getData read them.
 */
package com.velrenia.fnyx.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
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
import com.velrenia.fnyx.ui.BFragment;
import com.velrenia.fnyx.ui.activity.GoodsDetailActivity;
import com.velrenia.fnyx.ui.adapter.IndexTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 福利商城: the goods open to coupon exchange (goods.getlist with is_dui=1, as GoodsCouponActivity
 * asks for them), in a two-column grid that opens the goods detail.
 */
@Layout(R.layout.fragment_main3)
public class Main33Fragment extends BFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private IndexTypeAdapter adapter;
    /**
     * After setNewData, the adapter holds this same list, so clearing it also empties the grid.
     * Item clicks index into it by adapter position.
     */
    private List<IndexGoodTypeEntity.ListBean> listBeans = new ArrayList<>();
    /**
     * The next page to request, starting at 1. It rises only after a successful page when
     * total_page says more pages remain.
     */
    private int page = 1;
    // the goods of this tab and where a tap leads; Main2Fragment (种子商城) sets its own
    protected int type = 0;
    protected Class<?> detail = GoodsDetailActivity.class;
    protected String filterKey = "is_dui";
    protected String filterValue = "1";

    @Override
    public void initView() {
        recycle.setLayoutManager(new GridLayoutManager(me, 2, RecyclerView.VERTICAL, false));
        // type is read here, so a subclass has to set it in its constructor for it to take effect.
        adapter = new IndexTypeAdapter(R.layout.item_indexrecommend, null, type);
        adapter.setEmptyView(getEmptyView());
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped goods' id is passed as id to whichever activity detail names.
                jump(detail, new JumpParameter().put("id", listBeans.get(position).getId()));
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                // Clearing and notifying before the request makes the old rows vanish at once. The
                // response then appends page 1 to an empty list.
                listBeans.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {
        // The first load happens here, not in initData.
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<IndexGoodTypeEntity>>post(HttpUrls.BASEURL).params("method", HttpUrls.INEDXTYPE)
                .params("page", page)
                .params("limit", "10")
                .params("order", "sort asc")
                .params(filterKey, filterValue)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<IndexGoodTypeEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<IndexGoodTypeEntity>> response) {
                        // Refresh is finished on every response, and load-more is closed in one of
                        // three ways below.
                        smart.finishRefresh();
                        // A failed status leaves the list and page unchanged, so the next
                        // load-more asks for the same page again.
                        if (!response.body().status) {
                            smart.finishLoadMore();
                            return;
                        }
                        if (response.body().data.getList() != null) {
                            listBeans.addAll(response.body().data.getList());
                        }
                        // Passing the same list each time makes the adapter show every page loaded
                        // so far.
                        adapter.setNewData(listBeans);
                        // Example: with total_page 3 and page 1, page becomes 2 and more can load.
                        // At page 3 the footer shows that there is no more data.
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
