/*
 * Shows the user's balance records as a paged list, with a popup that filters the records by type.
 * setEvent first loads the filter types. Only when that succeeds is the popup built and the first
 * page requested, so until then tapping tvscreen does nothing. Each page request posts the current
 * type and page with a limit of 10, and results accumulate in list. Pull-to-refresh and a filter
 * choice both clear list and reset page to 1 before reloading. The page counter advances only
 * while the server's total exceeds the records covered so far.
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
import com.velrenia.fnyx.entity.BalanceEntity;
import com.velrenia.fnyx.entity.BalanceTypeEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.BalanceAdapter;
import com.velrenia.fnyx.ui.popwindow.BalancePopwindow;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_banlance_order)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class BanlanceOrderActivity extends BActivity {

    /**
     * Overlay made visible while the filter popup is open and hidden again by the popup's dismiss
     * listener.
     */
    @BindView(R.id.view)
    View view;
    @BindView(R.id.tvscreen)
    TextView tvscreen;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private BalanceAdapter adapter;
    /**
     * Filter sent with every list request; replaced by the position string the popup reports when
     * a type is picked.
     */
    private String type = "0";
    BalancePopwindow popwindow;
    /**
     * Page to request next, starting at 1; onSuccess increments it only when more records remain.
     */
    private int page = 1;
    /**
     * Every row loaded so far across pages; the adapter is given a fresh copy after each load.
     */
    private List<BalanceEntity> list = new ArrayList<>();

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void initView() {
        titlebar.setTitle("余额明细");
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        // The adapter starts with no rows; they arrive through getData once the filter types have
        // loaded.
        adapter = new BalanceAdapter(R.layout.item_balance, null);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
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
                // No page change is needed here, because the previous successful load already
                // advanced page.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh starts over from page 1 with an empty list, so old rows are not
                // duplicated.
                page = 1;
                list.clear();
                getData();

            }
        });
    }

    @Override
    public void setEvent() {
        getDataType();
    }

    @OnClick(R.id.tvscreen)
    public void onViewClicked() {
        // filter types not loaded yet
        if (popwindow == null) {
            return;
        }
        // Shows the overlay behind the popup; the dismiss listener set in getDataType hides it
        // again.
        view.setVisibility(View.VISIBLE);

        popwindow.showAtDropDownCenter(tvscreen);


    }

    /**
     * Requests one page of balance records for the current type and page, appends them to list,
     * then decides whether load-more stays available.
     */
    private void getData() {
        OkGo.<JddResponse<List<BalanceEntity>>>post("https://shop.example/api")
                .params("method", "user.balancelist")
                .params("limit", "10")
                .params("token", getToken())
                .params("type", type)
                .params("page", page)
                .execute(new JsonCallback<JddResponse<List<BalanceEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<BalanceEntity>>> response) {
                        smart.finishRefresh();
                        if (response.body().data != null) {
                            list.addAll(response.body().data);

                            // Handing the adapter a copy keeps later list.clear() calls from
                            // changing the shown rows before new data arrives.
                            adapter.setNewData(new ArrayList<>(list));
                        }

                        // For example, with total 25: after page 2, 25 > 20, so page becomes 3 and
                        // load-more stays open; after page 3, 25 > 30 fails, so no more data is
                        // reported.
                        if (response.body().total > (page * 10)) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }

                    }
                });
    }

    /**
     * Fetches the filter types with list_type 0 and no token. On success it builds the popup and
     * its listeners, then triggers the first data load.
     */
    private void getDataType() {

        OkGo.<JddResponse<List<BalanceTypeEntity>>>post("https://shop.example/api")
                .params("method", "user.get_type")
                .params("list_type", 0)
                .execute(new JsonCallback<JddResponse<List<BalanceTypeEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<BalanceTypeEntity>>> response) {
                        popwindow = new BalancePopwindow(me,response.body().data);
                       popwindow.setListener(new BalancePopwindow.PoistionListener() {
                            @Override
                            public void getPosition(String positon,String title) {
                                list.clear();
                                page = 1;
                                type = positon;
                                getData();
                                tvscreen.setText(title);
                            }
                        });
                       popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                view.setVisibility(View.GONE);
                            }
                        });

                        // The first page load happens here, so the list request always carries a
                        // type value after the popup exists.
                        getData();
                    }
                });


    }
}
