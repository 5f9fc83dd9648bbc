/*
 * Lists recommended users page by page, with pull-to-refresh and load-more. The first setEvent
 * call and both gestures all go through getData. getData posts the current page with a limit of
 * ten and appends the returned rows. The shared page counter advances only while the server's
 * total exceeds it. initData builds and attaches the adapter that the refresh handler and the
 * callback both use.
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
import com.velrenia.fnyx.entity.HasFriendEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.HasFriendAdapter;

import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_hasfriend)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class HasFriendActivity extends BActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    /**
     * Next page to request, starting at 1. Refresh resets it, and each successful load that is not
     * the last moves it forward by one.
     */
    private int page = 1;

    HasFriendAdapter adapter;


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
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the page and empties the list before fetching, so the first page replaces
                // the old rows instead of being appended after them.
                page = 1;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        adapter = new HasFriendAdapter(R.layout.item_hasfriend, null);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(adapter);
        // The adapter shows this view while it holds no rows.
        adapter.setEmptyView(getEmptyView());
    }

    @Override
    public void setEvent() {
        getData();
    }


    private void getData() {
        OkGo.<JddResponse<List<HasFriendEntity>>>post("https://shop.example/api")
                .params("method", "user.recommend")
                .params("page", page)
                .params("limit", "10")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<List<HasFriendEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<HasFriendEntity>>> response) {
                        // Ends the refresh animation on every success, whether or not a refresh
                        // started this request.
                        smart.finishRefresh();
                        // Treats total as a page count. With total 3 and page 2, page becomes 3
                        // and load-more stays open. On page 3 the check fails and the layout
                        // signals that no more data follows.
                        if (response.body().total > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                        // Null data leaves the list unchanged, though the refresh and load-more
                        // state above has already been updated.
                        if (response.body().data != null)
                            adapter.addData(response.body().data);
                    }
                });
    }
}
