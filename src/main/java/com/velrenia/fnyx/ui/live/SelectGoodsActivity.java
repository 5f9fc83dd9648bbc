/*
 * Lets the user pick goods from a paged two-column list, then either hands them back to the caller
 * or adds them to the live room. The intent's type extra chooses the mode. Its id extra, a
 * comma-separated list, marks matching goods as selected as each page arrives. A tap toggles an
 * item's select flag, and search or pull-to-refresh restarts from page 1 with an empty list. The
 * publish button returns the selected entities in type 1, and otherwise posts their ids to the
 * goodsAdd method.
 */
package com.velrenia.fnyx.ui.live;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.tencent.qcloud.tuicore.TUILogin;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_goodsselect)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SelectGoodsActivity extends BActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.searchEdit)
    EditText searchEdit;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    private AddGoodsAdapter adapter;
    private int page = 1;
    /**
     * A value of 1 returns the selection to the caller; any other value sends it to the server.
     */
    private int type;
    String goodsid = "";
    /**
     * Stays an empty array when the intent has no id, so no item starts out selected.
     */
    private String[] selectedIds = new String[]{};
    /**
     * null until the search button is first pressed, so early requests send no name filter.
     */
    private String goods_name;

    @Override
    public void initView() {
        adapter = new AddGoodsAdapter(R.layout.item_selectgoogs, null);
        recycle.setLayoutManager(new GridLayoutManager(me, 2));
        recycle.setAdapter(adapter);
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
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Log.e("11111111", "onItemClick: 1111111");
                // Flips the tapped item's flag and redraws the list so the checkbox follows it.
                if (SelectGoodsActivity.this.adapter.getData().get(position).isSelect()) {
                    SelectGoodsActivity.this.adapter.getData().get(position).setSelect(false);
                } else {
                    SelectGoodsActivity.this.adapter.getData().get(position).setSelect(true);
                }
                SelectGoodsActivity.this.adapter.notifyDataSetChanged();
            }
        });
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);
        if (type == 1) {
            String ids = intent.getStringExtra("id");
            if (!TextUtils.isEmpty(ids)) {
                selectedIds = ids.split(",");
            }
        } else {
            // Outside type 1 the id is read through getExtras, which needs the intent to carry an
            // extras bundle.
            String ids = intent.getExtras().getString("id");
            if (!TextUtils.isEmpty(ids)) {
                selectedIds = ids.split(",");
            }
        }

    }

    @Override
    public void setEvent() {
        // Loads the first page once setup is done; later pages come from load-more.
        getData();
    }


    private void getData() {
        OkGo.<JddResponse<List<AddGoodsEntity>>>post("https://farmshop.example/api")
                .params("method", "live.goodsList")
                .params("goods_name", goods_name)
                .params("limit", 10)
                .params("page", page)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<List<AddGoodsEntity>>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<AddGoodsEntity>>> response) {
                        // Each id is compared as a string, so id 42 matches the entry "42"
                        // produced by split, and that item arrives already selected.
                        for (int i = 0; i < response.body().data.size(); i++) {
                            for (int j = 0; j < selectedIds.length; j++) {
                                if (("" + response.body().data.get(i).getId()).equals(selectedIds[j])) {
                                    response.body().data.get(i).setSelect(true);
                                }
                            }

                        }
                        // total is compared with the page number, so it works as a page count.
                        // With total 3, pages 1 and 2 advance page, and after page 3 no more data
                        // is reported.
                        if (response.body().total > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }

                        // Items are appended only after their flags are set, so new rows first
                        // render with the right checkbox state.
                        adapter.addData(response.body().data);
                        smart.finishRefresh();

                    }
                });
    }


    @Override
    public void initData(JumpParameter parameter) {

    }


    @OnClick({R.id.search, R.id.anchor_btn_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search:
                // The name is trimmed, and page and the list are reset, so the search starts again
                // from page 1.
                goods_name = searchEdit.getText().toString().trim();
                adapter.getData().clear();
                page = 1;
                adapter.notifyDataSetChanged();
                getData();
                break;
            case R.id.anchor_btn_publish:

                if (type == 1) {
                    Intent intent = new Intent();
                    // The selected goods list is wrapped as the single element of the extra
                    ArrayList beans = new ArrayList<>();
                    List<AddGoodsEntity> selected = new ArrayList<>();
                    // Only the rows loaded so far are scanned, so selections on pages not yet
                    // loaded cannot be returned.
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).isSelect()) {
                            selected.add(adapter.getData().get(i));
                        }
                    }
                    beans.add(selected);
                    // With nothing selected, a toast is shown and the activity stays open.
                    if (selected.size() == 0) {
                        toast("请选择商品");
                        return;
                    }
                    intent.putParcelableArrayListExtra("list", beans);
                    // The caller receives result code 20 together with the list extra.
                    setResult(20, intent);
                    finish();
                } else {
                    addGoods();
                }

                break;
        }
    }

    private void addGoods() {
        // goodsid is cleared first so that repeated presses do not add ids again.
        goodsid = "";
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelect()) {
                // Two selected items with ids 3 and 7 give "3,7,", and the trailing comma is cut
                // off when the request is sent.
                goodsid = goodsid + "" + adapter.getData().get(i).getId() + ",";
            }
        }
        // The substring below needs a non-empty goodsid, so this check has to stop the empty case
        // before the request.
        if (isNull(goodsid)) {
            toast("请选择商品添加");
            return;
        }
        OkGo.<com.tencent.liteav.showlive.network.JddResponse>post("https://farmshop.example/api")
                .params("method", "live.goodsAdd")
                .params("room_name", TUILogin.getUserId())
                .params("goods_ids", goodsid.substring(0, goodsid.length() - 1))
                .params("token", getToken())
                .execute(new com.tencent.liteav.showlive.network.JsonCallback<com.tencent.liteav.showlive.network.JddResponse>(SelectGoodsActivity.this,1) {
                    @Override
                    public void onSuccess(Response<com.tencent.liteav.showlive.network.JddResponse> response) {
                        // When status is false, the server's message is shown and the activity
                        // stays open.
                        if (!response.body().status) {
                            toast(response.body().msg);
                            return;
                        }
                        toast("添加成功");
                        finish();
                    }
                });
    }

}
