/*
 * Shows a paged list of entries fetched with method "giving.candy.GivingLevel" and opens
 * SendVipmemberActivity when a row is tapped. setEvent makes the first request. Pull-to-refresh
 * and refreshData reset page to 1 and clear list, while load-more reuses the current page. getData
 * posts the page with a limit of 10, appends the returned rows to list and hands that same list to
 * the adapter, so page, list and the adapter contents must stay in step. Comparing page_count with
 * page tells the refresh layout whether more pages remain.
 */
package com.velrenia.fnyx.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.velrenia.fnyx.entity.SendVipEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BFragment;
import com.velrenia.fnyx.ui.activity.SendVipmemberActivity;
import com.velrenia.fnyx.ui.adapter.Sendvip1Adapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_sendvip1)
public class SendVip1Fragment extends BFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    Sendvip1Adapter adapter;
    /**
     * Next page to request. It starts at 1 and only advances after a successful response that
     * reports more pages.
     */
    private int page = 1;
    /**
     * Rows of every page loaded so far. The item click indexes this list by adapter position, so
     * it must hold the same rows, in the same order, as the adapter.
     */
    private List<SendVipEntity.ListBean> list = new ArrayList<>();

    @Override
    public void initView() {

        // The adapter starts with no data; rows arrive through setNewData in getData.
        adapter = new Sendvip1Adapter(R.layout.item_sendvip1, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(me);
        recycle.setLayoutManager(linearLayoutManager);
        recycle.setAdapter(adapter);
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // The list is cleared before the reload so the first page is not appended after
                // old rows.
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        adapter.setEmptyView(getEmptyView());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sends the tapped row's id and level name to SendVipmemberActivity.
                jump(SendVipmemberActivity.class, new JumpParameter().put("id", list.get(position).getId()).put("name", list.get(position).getLevel_name())) ;
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setEvent() {
        getData();
    }

    /**
     * Resets paging like pull-to-refresh but does not notify the adapter. The view changes only
     * when the response calls setNewData.
     */
    public void refreshData() {
        page = 1;
        list.clear();

        getData();
    }

    private void getData() {

        OkGo.<JddResponse<SendVipEntity>>post("https://api.example/api")
                .params("method", "giving.candy.GivingLevel")
                .params("token", getToken())
                .params("limit", "10")
                .params("page", page)
                .execute(new JsonCallback<JddResponse<SendVipEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<SendVipEntity>> response) {
                // A null list stops load-more with no more data and leaves page and list
                // unchanged.
                if (response.body().data.getList() != null) {
                    // Example: with page_count 3 and page 1, page becomes 2 and load-more stays
                    // enabled. With page 3, the test 3 > 3 is false, so load-more is marked as
                    // finished.
                    if (response.body().data.getPage_count() > page) {
                        page++;
                        smart.finishLoadMore();
                    } else {
                        smart.finishLoadMoreWithNoMoreData();
                    }
                    list.addAll(response.body().data.getList());
                    adapter.setNewData(list);
                } else {
                    smart.finishLoadMoreWithNoMoreData();
                }
                // Ends the refresh spinner on every successful response, whether or not the list
                // was null.
                smart.finishRefresh();
            }
        });

    }
}
