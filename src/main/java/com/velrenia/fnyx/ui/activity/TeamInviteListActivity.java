/*
 * Shows a paged list of the members the current user invited directly, fetched ten per page with
 * the user.zhi_list method. initView sets up the list and the pull-to-refresh layout, and setEvent
 * loads the first page. Every later load goes through getData, which reads and advances the shared
 * page counter. Loaded rows pile up in list, and the adapter is handed that list again after each
 * reply, so pages append in order. A refresh resets page to 1 and empties list before fetching.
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
import com.velrenia.fnyx.entity.TeamMemberListEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.TeamMemberAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 直推成员：我直接邀请的会员（user.zhi_list），下拉刷新、上拉加载下一页。
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_hasfriend)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class TeamInviteListActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Next page to request, starting at 1. It is advanced only in getData, after a reply reports
     * more pages than this, and reset to 1 by pull-to-refresh.
     */
    private int page = 1;
    /**
     * All rows loaded so far across pages. getData appends to it and passes this same list to the
     * adapter.
     */
    private List<TeamMemberListEntity.ListBean> list = new ArrayList<>();
    private TeamMemberAdapter adapter;

    @Override
    public void initView() {
        titlebar.setTitle("直推成员");
        recycle.setLayoutManager(new LinearLayoutManager(me));
        // The adapter starts with no data; rows arrive through setNewData in getData.
        adapter = new TeamMemberAdapter(R.layout.item_teammember, null);
        recycle.setAdapter(adapter);
        // The empty view is shown while the adapter holds no rows.
        adapter.setEmptyView(getEmptyView());
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more does not increment page here, because the previous successful reply
                // already advanced it.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing before the request makes the page-1 reply replace the old rows instead
                // of being appended after them.
                page = 1;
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
        // First load: page is 1 and list is empty at this point.
        getData();
    }

    /**
     * Posts a request for the current page and merges the reply into list.
     */
    private void getData() {
        OkGo.<JddResponse<TeamMemberListEntity>>post("https://app.example/api")
                .params("method", "user.zhi_list")
                .params("token", getToken())
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<TeamMemberListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<TeamMemberListEntity>> response) {
                        // The refresh spinner is stopped on every reply, whether its status is
                        // success or error.
                        smart.finishRefresh();
                        if (!response.body().status) {
                            toast(response.body().msg);
                            // A failed status ends the load-more state without touching page, so
                            // the next load-more asks for the same page again.
                            smart.finishLoadMore();
                            return;
                        }
                        // A null list adds nothing, but the adapter is still refreshed and paging
                        // is still decided below.
                        if (response.body().data.getList() != null) {
                            list.addAll(response.body().data.getList());
                        }
                        adapter.setNewData(list);
                        // Example: with count_page 3 and page 1, page becomes 2 and load-more
                        // stays available. Once page reaches 3, the layout is marked as having no
                        // more data.
                        if (response.body().data.getCount_page() > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }
}
