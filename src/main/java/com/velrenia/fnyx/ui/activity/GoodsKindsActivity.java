/*
 * Shows a two-pane goods category picker: a list of top-level categories on the left and a
 * three-column grid of the chosen one's sub-categories on the right. setEvent fetches the category
 * tree once, and the first category is selected as soon as the list arrives. Both panes read from
 * the shared kinds list: select marks one entry and feeds its children to the right-hand adapter.
 * Tapping a sub-category opens GoodTypeActivity with that category's id packed as a JSON search
 * filter.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.GoodsTypesEntity;
import com.velrenia.fnyx.entity.ScreenEntity;
import com.velrenia.fnyx.network.HttpUrls;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.GoodsKindsAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品分类：左边一级分类，右边所选分类的子分类，点子分类看它的商品（GoodTypeActivity）。
 */
@Layout(R.layout.activity_goodskinds)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class GoodsKindsActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.recycle2)
    RecyclerView recycle2;
    /**
     * Left pane adapter; its data is the same list object as kinds, so select's flag changes show
     * after notifyDataSetChanged.
     */
    private GoodsKindsAdapter adapter;
    /**
     * Right pane adapter; holds only the children of the currently selected category.
     */
    private GoodsKindsAdapter adapter2;
    /**
     * Top-level categories from the server, replaced wholesale on each successful fetch; select
     * indexes into it, so it must match what the left adapter shows.
     */
    private List<GoodsTypesEntity> kinds = new ArrayList<>();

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
        // Adapters start with null data and are filled only after the network reply.
        recycle.setLayoutManager(new LinearLayoutManager(me));
        adapter = new GoodsKindsAdapter(R.layout.item_goodskind, null, true);
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                select(position);
            }
        });
        recycle2.setLayoutManager(new GridLayoutManager(me, 3));
        adapter2 = new GoodsKindsAdapter(R.layout.item_goodskind, null, false);
        recycle2.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from adapter2 rather than kinds because the grid holds the selected
                // category's children, not the top level.
                GoodsTypesEntity kind = adapter2.getData().get(position);
                ScreenEntity screen = new ScreenEntity();
                // The id is concatenated with an empty string so it is stored as text; the filter
                // is then serialized to JSON and passed as the "search" string, with type 1 and
                // the category name as the key.
                screen.setCat_id(kind.getId() + "");
                jump(GoodTypeActivity.class, new JumpParameter().put("type", 1)
                        .put("search", JSON.toJSONString(screen)).put("key", kind.getName()));
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        // No parameters are read in initData, so loading can start straight away here.
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<List<GoodsTypesEntity>>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSTYPE)
                .execute(new JsonCallback<JddResponse<List<GoodsTypesEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<GoodsTypesEntity>>> response) {
                        // On a failed status the message is shown and the lists keep whatever they
                        // held before.
                        if (!response.body().status) {
                            toast(response.body().msg);
                            return;
                        }
                        // The adapter is handed the same list instance so selection flags set
                        // later are seen by it.
                        kinds = response.body().data;
                        adapter.setNewData(kinds);
                        // With an empty reply nothing is selected and the right pane stays empty;
                        // calling select(0) here would fail on get(0).
                        if (!kinds.isEmpty()) {
                            select(0);
                        }
                    }
                });
    }

    /**
     * Marks exactly one category as selected and clears every other flag, then redraws the left
     * list and swaps the grid's data. For example with three categories and position 1 the flags
     * become false, true, false and the grid shows the second category's children.
     */
    private void select(int position) {
        for (int i = 0; i < kinds.size(); i++) {
            kinds.get(i).setSelect(i == position);
        }
        adapter.notifyDataSetChanged();
        adapter2.setNewData(kinds.get(position).getChild());
    }

    @OnClick(R.id.search)
    public void onViewClicked() {
        // Type 10 is passed to the search screen to tell it which search this is; its meaning is
        // defined there.
        jump(SearchActivity.class, new JumpParameter().put("type", 10));
    }
}
