/*
 * Shows a paged, searchable list of agriculture items for one category, and opens the video detail
 * screen for a tapped row. getData posts the category, the current search text, the page number
 * and a page size of 10, then appends the results to the adapter. Pull-to-refresh and the search
 * button both reset page to 1 and clear the rows before loading, while load-more just requests the
 * current page. onResume calls autoRefresh, so the list reloads from page 1 each time the fragment
 * comes back into view.
 */
package com.velrenia.fnyx.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.SourceListEntity;
import com.velrenia.fnyx.entity.VideoListEntiy;
import com.velrenia.fnyx.entity.VideomemberEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback2;
import com.velrenia.fnyx.ui.BFragment;
import com.velrenia.fnyx.ui.activity.VideoDetailActivity;
import com.velrenia.fnyx.ui.adapter.ZhunongAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.fragment_bussinessschool)
public class ZhunongFragment extends BFragment {
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.edit)
    EditText edit;
    @BindView(R.id.search)
    TextView search;
    private ZhunongAdapter adapter;
    private List<VideoListEntiy.ListBean> list = new ArrayList<>();
    /**
     * The next page to request; it starts at 1 and moves forward only after a response that still
     * leaves items unfetched.
     */
    private int page = 1;
    private int category_id;
    private String title;
    private VideomemberEntity entity;

    public ZhunongFragment() {
    }

    /**
     * The category goes into the arguments bundle as well as the field, so initData can read it
     * back when the fragment is re-created through the empty constructor.
     */
    public ZhunongFragment(int category_id) {
        this.category_id=category_id;
        Bundle bundle = new Bundle();
        bundle.putInt("category_id", category_id);
        setArguments(bundle);
    }

    @Override
    public void setEvent() {

    }

    @Override
    public void initView() {
        adapter = new ZhunongAdapter(R.layout.item_zhunong, null, 1);
        adapter.setEmptyView(getEmptyView());
        LinearLayoutManager layoutManager = new LinearLayoutManager(me);
        recycle.setLayoutManager(layoutManager);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The item id is turned into a string by joining it with an empty string
                    // before it is passed as videoId.
                    jump(VideoDetailActivity.class, new JumpParameter().put("videoId", ZhunongFragment.this.adapter.getData().get(position).getId() + ""));
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing the rows before fetching keeps the refreshed page from being appended
                // below stale rows.
                page = 1;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });


    }

    @Override
    public void initData() {
        // getArguments must be non-null here, so the fragment has to have been created through the
        // int constructor.
        category_id = getArguments().getInt("category_id");

    }

    @Override
    public void onResume() {
        super.onResume();
        smart.autoRefresh();
    }

    private void getData() {
        // The search text is read on every request, so load-more pages use whatever is in the box
        // at that moment.
        title = edit.getText().toString();
        OkGo.<JddResponse<SourceListEntity>>post("https://farmshop.example/api")
                .params("method", "agriculture.agriculture_list")
                .params("token", getToken())
                .params("type_id", category_id)
                .params("page", page)
                .params("title", title)
                .params("limit", 10)
                .execute(new JsonCallback2<JddResponse<SourceListEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SourceListEntity>> response) {
                        // The refresh indicator stops on every successful response, even when the
                        // returned list is null.
                        smart.finishRefresh();
                        if (response.body().data.getList() != null) {
                            adapter.addData(response.body().data.getList());
                            // Suppose count is 25. After page 1 shows 10 rows, 25 > 10, so page
                            // becomes 2 and load-more stays enabled. Once 25 rows are shown,
                            // loading is marked finished.
                            if(response.body().data.getCount()>adapter.getData().size()){
                                page++;
                                smart.finishLoadMore();

                            }else {
                                smart.finishLoadMoreWithNoMoreData();
                            }

                        }               }
                });
    }

    @OnClick(R.id.search)
    public void onClick() {
        // Works like pull-to-refresh, so a new search starts from the first page with an empty
        // list.
        page=1;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        getData();
    }
}
