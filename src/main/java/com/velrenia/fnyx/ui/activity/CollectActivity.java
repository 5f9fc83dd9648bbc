/*
 * Paged favourites list with an edit mode for removing several favourites at once. Outside edit
 * mode a tap opens the goods detail; in edit mode a tap toggles the item's select flag, and
 * selected collects the goods ids of flagged items. Deletion asks for confirmation, then remove
 * sends one request per id in sequence, each started by the previous success, and reloads page 1
 * once the ids are used up. page and list are shared by getData, the refresh listener and
 * onResume: page 1 clears the list, and later pages append.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.CollectEntity;
import com.velrenia.fnyx.network.HttpUrls;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.CollectAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏。编辑时显示勾选框，选中的逐个用 user.goodscollection（收藏开关）取消收藏。
 */
@Layout(R.layout.activity_collect)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class CollectActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.edit)
    TextView edit;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.bottomLine)
    LinearLayout bottomLine;
    @BindView(R.id.allcheck)
    CheckBox allcheck;
    private CollectAdapter adapter;
    private List<CollectEntity.ListBean> list = new ArrayList<>();
    private int page = 1;
    /**
     * Edit mode flag; it switches tap behaviour, the edit label, the bottom bar and the adapter's
     * check mode together.
     */
    private boolean editing;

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
        adapter = new CollectAdapter(R.layout.item_collect, null, 0, false);
        adapter.setEmptyView(getEmptyView());
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectEntity.ListBean item = list.get(position);
                if (editing) {
                    item.setSelect(!item.isSelect());
                    adapter.notifyItemChanged(position);
                    // Check-all follows the manual ticks: ticking the last unticked item ticks it,
                    // and unticking any item clears it.
                    allcheck.setChecked(selected().size() == list.size());
                } else {
                    jump(GoodsDetailActivity.class, new JumpParameter().put("id", item.getGoods_id()));
                }
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Only page is reset here; getData clears list itself when page is 1.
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
        // Every return to the screen starts again from page 1, so favourites changed elsewhere are
        // fetched again.
        page = 1;
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<CollectEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GETUSERCOLLECT)
                .params("token", getToken())
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<CollectEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CollectEntity>> response) {
                        // The refresh spinner stops on any response.
                        smart.finishRefresh();
                        if (!response.body().status) {
                            smart.finishLoadMore();
                            toast(response.body().msg);
                            return;
                        }
                        // Clearing inside the callback keeps the old rows visible until new data
                        // arrives. Check-all is reset because it described the old rows.
                        if (page == 1) {
                            list.clear();
                            allcheck.setChecked(false);
                        }
                        list.addAll(response.body().data.getList());
                        adapter.setNewData(list);
                        // Example: with total_page 2, loading page 1 moves page to 2; after page 2
                        // the list shows no more data.
                        if (response.body().data.getTotal_page() > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    private List<Integer> selected() {
        List<Integer> ids = new ArrayList<>();
        for (CollectEntity.ListBean item : list) {
            if (item.isSelect()) {
                // Collects goods_id, since the removal request is keyed by goods_id.
                ids.add(item.getGoods_id());
            }
        }
        return ids;
    }

    /**
     * 逐个取消收藏，全部完成后重载
     */
    private void remove(List<Integer> ids) {
        // An empty list ends the chain with one success toast and a reload from page 1.
        // onViewClicked never starts the chain with an empty list.
        if (ids.isEmpty()) {
            toast("取消收藏成功");
            page = 1;
            getData();
            return;
        }
        // ids.remove(0) takes the first id and shortens the same list, so each recursive call
        // sends the next id.
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSCOLLECT)
                .params("goods_id", ids.remove(0).intValue())
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        // On failure the chain stops: ids already removed stay removed, the rest
                        // are not sent, and no reload happens.
                        if (response.body().status) {
                            remove(ids);
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    @OnClick({R.id.edit, R.id.allcheck, R.id.delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.edit:
                editing = !editing;
                edit.setText(editing ? "完成" : "编辑");
                bottomLine.setVisibility(editing ? View.VISIBLE : View.GONE);
                adapter.setCheck(editing ? 1 : 0);
                break;
            case R.id.allcheck:
                // Copies the box's already toggled state to every loaded item; pages not yet
                // loaded are not affected.
                for (CollectEntity.ListBean item : list) {
                    item.setSelect(allcheck.isChecked());
                }
                adapter.notifyDataSetChanged();
                break;
            case R.id.delete:
                List<Integer> ids = selected();
                if (ids.isEmpty()) {
                    toast("请选择商品");
                    break;
                }
                // The count in the prompt equals the number of requests remove will send.
                MessageDialog.show("提示", "确定取消收藏选中的" + ids.size() + "件商品吗？", "确定", "取消")
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog dialog, View v) {
                                remove(ids);
                                // Returning false lets the dialog close while the removals run.
                                return false;
                            }
                        });
                break;
        }
    }
}
