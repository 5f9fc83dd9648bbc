/*
 * Shows a paged, vertically scrolling list of group-buy entries from the shop API, with
 * pull-to-refresh and load-more handled by a SmartRefreshLayout. setEvent loads the first page.
 * Each successful response appends its items to the shared list, hands that list to the adapter
 * and advances page, so the next load-more asks for the following page. A refresh resets page to 1
 * and empties the list before fetching again. A missing or empty page marks the layout as having
 * no more data, and the back button closes the screen.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.velrenia.fnyx.entity.SeckillEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.SeckillAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_seckill)
@NavigationBarBackgroundColor(r = 255,g = 255,b = 255)
@DarkStatusBarTheme(true)  //深色状态栏主题，会影响StatusBar等相关控件前景色
public class SeckillActivity extends BActivity {


    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    private SeckillAdapter adapter;
    /**
     * Holds every row fetched since the last refresh and is passed whole to the adapter after each
     * non-empty page, so rows from earlier pages stay visible.
     */
    private List<SeckillEntity.ListBean> list = new ArrayList<>();
    /**
     * Next page number to request, starting at 1. It rises only after a non-empty page, so an
     * empty response leaves it unchanged and a later load-more asks for the same page again.
     */
    private int page = 1;

    @Override
    public void initView() {
        title.setText("抢购专区");
        LinearLayoutManager manager = new LinearLayoutManager(me);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        // The adapter starts with no rows; they arrive through setNewData in getData.
        adapter = new SeckillAdapter(R.layout.item_seckill, null, 0);
        recycle.setAdapter(adapter);

        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses the current page value, which the previous success has already
                // advanced.
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting page and clearing the list before fetching keeps page 1 from being
                // appended after the old rows; notifyDataSetChanged repaints the emptied list
                // while the request is in flight.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {


    }

    @Override
    public void setEvent() {
        // The first page is loaded once when the screen starts.
        getData();
    }


    /**
     * 获取数据
     */
    private void getData() {

        // Requests method group.getlist with type 4 and 10 items per page; after two non-empty
        // loads page is 3, so the next call asks for page 3.
        OkGo.<JddResponse<SeckillEntity>>post("https://shop.example/api")
                .params("method", "group.getlist")
                .params("type", 4)
                .params("limit", 10)
                .params("page", page)
                .execute(new JsonCallback<JddResponse<SeckillEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SeckillEntity>> response) {
                        // The same callback serves both refresh and load-more, so the refresh
                        // indicator is finished on every success, whichever gesture started the
                        // call.
                        smart.finishRefresh();
                        // A null or empty list is treated as the end of the data, and page is not
                        // advanced.
                        if (response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                            smart.finishLoadMoreWithNoMoreData();
                        } else {
                            smart.finishLoadMore();
                            // Page is advanced only once data has actually arrived, before the
                            // items are merged.
                            page++;
                            list.addAll(response.body().data.getList());
                            // The whole accumulated list is handed over, not just the newly
                            // fetched page.
                            adapter.setNewData(list);
                        }

                    }
                });

    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }
}
