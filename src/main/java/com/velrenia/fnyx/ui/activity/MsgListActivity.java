/*
 * Shows the user's messages in a pull-to-refresh, load-more list, fetched ten per page from the
 * message-list method. initView wires up the list, item clicks and refresh gestures. onResume and
 * pull-down both reset page to 1 and call getData. Load-more calls getData with the page the last
 * success advanced to. getData's callback owns list and page: it replaces the list on page 1,
 * appends otherwise, and moves page forward only while the server reports more pages.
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
import com.velrenia.fnyx.entity.MsgListEntity;
import com.velrenia.fnyx.network.HttpUrls;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.MsgListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息列表，点开看详情（MessageActivity type 3，看过即已读），返回时重载第一页。
 */
@Layout(R.layout.activity_msglist)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class MsgListActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private MsgListAdapter adapter;
    /**
     * The same list instance is passed to the adapter on each load, so positions in the item click
     * handler index this list directly.
     */
    private List<MsgListEntity.ListBean> list = new ArrayList<>();
    /**
     * Next page to request. It advances only after a successful response that reports more pages.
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
        adapter = new MsgListAdapter(R.layout.item_msglist, null);
        adapter.setEmptyView(getEmptyView());
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                jump(MessageActivity.class, new JumpParameter().put("type", 3).put("id", list.get(position).getId()));
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No page change here, because page already points past the last loaded page.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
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
        page = 1;
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<MsgListEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.MSGLIST)
                .params("token", getToken())
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<MsgListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<MsgListEntity>> response) {
                        // Stops the pull-down spinner on every success callback, including one
                        // whose body status is false.
                        smart.finishRefresh();
                        if (!response.body().status) {
                            // On a failed status, page is left unchanged, so the next load-more
                            // asks for the same page again.
                            smart.finishLoadMore();
                            toast(response.body().msg);
                            return;
                        }
                        if (page == 1) {
                            // Cleared only when the page-1 reply arrives, so the old items stay on
                            // screen while a refresh is in flight.
                            list.clear();
                        }
                        list.addAll(response.body().data.getList());
                        adapter.setNewData(list);
                        // Example with total_page 3: the page-1 reply sets page to 2, the page-2
                        // reply sets it to 3, and the page-3 reply (3 > 3 is false) shows
                        // no-more-data, leaving page at 3.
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
