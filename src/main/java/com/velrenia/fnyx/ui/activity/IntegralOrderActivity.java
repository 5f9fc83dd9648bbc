/*
 * Lists the user's point log in pages of 10, filtered by a type code chosen from a drop-down
 * popup. The activity keeps its own list of rows and hands it to the adapter after every response.
 * Choosing a filter or pulling to refresh empties that list, resets page to 1 and requests again,
 * while load-more requests the current page with the stored type. A dimming view is shown while
 * the popup is open and hidden on dismiss. page advances only when a response brings a full page,
 * which is also what keeps load-more enabled.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.velrenia.fnyx.entity.IntegralEntiy;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.IntegralAdapter;
import com.velrenia.fnyx.ui.popwindow.IntegralPopwindow;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_banlance_order)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class IntegralOrderActivity extends BActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tvscreen)
    TextView tvscreen;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    /**
     * Overlay shown while the filter popup is open; the popup's dismiss listener hides it again.
     */
    @BindView(R.id.view)
    View view;
    private IntegralAdapter adapter;
    IntegralPopwindow popwindow;

    @Override
    public void initView() {
        titlebar.setTitle("兑换记录");
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        adapter = new IntegralAdapter(R.layout.item_integral, null);
        recycle.setAdapter(adapter);
        // The empty view appears whenever the list handed to the adapter has no rows, for example
        // after a filter with no matches.
        adapter.setEmptyView(getEmptyView());
        popwindow = new IntegralPopwindow(me);
        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                view.setVisibility(View.GONE);
            }
        });
        popwindow.setListener(new IntegralPopwindow.PoistionListener() {
            @Override
            public void getPosition(String type, String name) {
                // The old rows are cleared before the request so the results of two filters never
                // mix. Storing type in the field makes later refresh and load-more calls use the
                // same filter.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                IntegralOrderActivity.this.type = type;
                getData(type);
                tvscreen.setText(name);
            }
        });
        titlebar.setOnTitleBarListener(new OnTitleBarListener() {
            @Override
            public void onLeftClick(View view) {
                finish();
            }

            @Override
            public void onTitleClick(View view) {

            }

            @Override
            public void onRightClick(View view) {

            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the stored filter and the page left by the last full response.
                getData(type);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(type);
            }
        });
    }

    /**
     * Starts at "0", the same code setEvent requests, so a refresh before any filter choice asks
     * for the same data.
     */
    private String type = "0";
    private int page = 1;
    private List<IntegralEntiy> list = new ArrayList<>();

    @Override
    public void setEvent() {
        // Loads the first page before any filter is chosen.
        getData("0");
    }

    @OnClick(R.id.tvscreen)
    public void onViewClicked() {
        // The overlay is made visible before the popup opens, and the dismiss listener set in
        // initView hides it.
        view.setVisibility(View.VISIBLE);
        popwindow.showAtDropDownCenter(tvscreen);
    }

    private void getData(String type) {
        OkGo.<JddResponse<List<IntegralEntiy>>>post("https://shop.example/api")
                .params("method", "user.userpointlog")
                .params("limit", "10")
                .params("token", getToken())
                .params("type", type)
                .params("page", page)
                .execute(new JsonCallback<JddResponse<List<IntegralEntiy>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<IntegralEntiy>>> response) {
                        smart.finishRefresh();
                        // A null payload keeps the rows loaded so far; with none, the empty view shows.
                        if (response.body().data != null) {
                            list.addAll(response.body().data);
                        }
                        adapter.setNewData(list);
                        // Only a response of exactly 10 rows, the requested limit, advances page.
                        // Ten rows on page 1 move page to 2 and keep load-more on, while 7 rows or
                        // a null payload end loading with no more data.
                        if (response.body().data != null && response.body().data.size() == 10) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onError(Response<JddResponse<List<IntegralEntiy>>> response) {
                        // Both indicators are closed so neither spinner stays running. page is
                        // unchanged, so the next load-more asks for the same page again.
                        super.onError(response);
                        smart.finishRefresh();
                        smart.finishLoadMore();
                    }
                });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

}
