/*
 * Shopping cart screen: it loads the cart on every resume, lets the user tick items, change
 * quantities and delete, and sends the ticked ids on to order creation. getData replaces list with
 * the server's items and restores each item's tick from the selected set. setTotle is the one
 * place that rebuilds selected from the ticks, recomputes the total and syncs the check-all box.
 * Quantity changes and deletes go to the server first and then reload through getData, so the rows
 * come back from the server instead of being edited in place.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.CheckBox;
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
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.CertEntity;
import com.velrenia.fnyx.network.HttpUrls;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.CertAdapter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 购物车：勾选、数量加减（1 到库存）、删除，勾选的商品结算到确认订单（可到店自提）。
 */
@Layout(R.layout.activity_cart)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class CartActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.checkAll)
    CheckBox checkAll;
    @BindView(R.id.totle)
    TextView totle;

    private CertAdapter adapter;
    /**
     * getData replaces this reference with each server response. The click listeners index into it
     * by adapter position, so it must stay the same list the adapter shows.
     */
    private List<CertEntity.ListBean> list = new ArrayList<>();
    /** 勾选的购物车 id，刷新后保留；首次加载时全选 */
    private Set<Integer> selected;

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
        adapter = new CertAdapter(R.layout.item_cert, null);
        adapter.setEmptyView(getEmptyView());
        recycle.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tick only changes the local flag; nothing is sent to the server until delete
                // or checkout.
                CertEntity.ListBean item = list.get(position);
                item.setCertselect(!item.isCertselect());
                adapter.notifyItemChanged(position);
                setTotle();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CertEntity.ListBean item = list.get(position);
                if (view.getId() == R.id.buyadd) {
                    // Example: with stock 5 and quantity 5 the increase is refused; at quantity 4
                    // setNums sends 5.
                    if (item.getNums() >= item.getProducts().getStock()) {
                        toast("库存不足");
                    } else {
                        setNums(item, item.getNums() + 1);
                    }
                } else if (view.getId() == R.id.buyreduce) {
                    // Quantity never goes below 1 here; removing an item goes through delete
                    // instead.
                    if (item.getNums() <= 1) {
                        toast("不能再少了");
                    } else {
                        setNums(item, item.getNums() - 1);
                    }
                }
            }
        });
        // The whole cart arrives in one request, so load-more is switched off and only
        // pull-to-refresh reloads.
        smart.setEnableLoadMore(false);
        smart.setOnRefreshListener(refreshLayout -> getData());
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
        // Reloading on every resume shows changes made while the screen was hidden.
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<CertEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GETCERT)
                .params("token", getToken())
                .params("ids", "")
                .execute(new JsonCallback<JddResponse<CertEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<CertEntity>> response) {
                        smart.finishRefresh();
                        if (!response.body().status) {
                            toast(response.body().msg);
                            return;
                        }
                        list = response.body().data.getList();
                        for (CertEntity.ListBean item : list) {
                            // On first load selected is still null, so every item is ticked. After
                            // that, an item stays ticked only if its id was ticked before, so
                            // newly added items arrive unticked and ids that are gone simply drop
                            // out.
                            item.setCertselect(selected == null || selected.contains(item.getId()));
                        }
                        adapter.setNewData(list);
                        setTotle();
                    }
                });
    }

    private void setNums(CertEntity.ListBean item, int nums) {
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.SETCERTNUMS)
                .params("token", getToken())
                .params("id", item.getId())
                .params("nums", nums)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        if (response.body().status) {
                            // On success the whole cart is reloaded instead of patching nums
                            // locally, so the shown quantity and total come from the server.
                            getData();
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    private void delete(String ids) {
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.EDLCERT)
                .params("token", getToken())
                .params("ids", ids)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        // The message is shown and the cart reloaded whatever the status.
                        toast(response.body().msg);
                        getData();
                    }
                });
    }

    /**
     * 记下勾选并算合计：价格与种子各按数量累加
     */
    private void setTotle() {
        // selected is rebuilt from scratch so it matches the current ticks; getData reads it after
        // the next reload.
        selected = new HashSet<>();
        double money = 0, zhong = 0;
        for (CertEntity.ListBean item : list) {
            if (item.isCertselect()) {
                selected.add(item.getId());
                // Example: ticked lines priced 12.5 with quantity 2 and 3 with quantity 1 give
                // money 28.0. If the second line has zhong 10, zhong is 10.0. Both are passed
                // through getPoint for display.
                money += getDouble(item.getProducts().getPrice()) * item.getNums();
                zhong += getDouble(item.getProducts().getZhong()) * item.getNums();
            }
        }
        // The seed part is added only when some ticked line has a positive zhong.
        totle.setText("合计：¥" + getPoint(money) + (zhong > 0 ? "+" + getPoint(zhong) + "种子" : ""));
        // An empty cart leaves check-all unticked, even though zero of zero items are selected.
        checkAll.setChecked(!list.isEmpty() && selected.size() == list.size());
    }

    private String selectedIds() {
        StringBuilder ids = new StringBuilder();
        for (CertEntity.ListBean item : list) {
            if (item.isCertselect()) {
                // A comma goes before every id except the first: ticked ids 7 and 9 give "7,9",
                // and no ticks give an empty string.
                ids.append(ids.length() == 0 ? "" : ",").append(item.getId());
            }
        }
        return ids.toString();
    }

    @OnClick({R.id.checkAll, R.id.del, R.id.btn})
    public void onViewClicked(View view) {
        // ids is built before the switch, from the ticks as they stand at click time.
        String ids = selectedIds();
        switch (view.getId()) {
            case R.id.checkAll:
                // The box has already toggled itself when the click arrives, so its new state is
                // copied to every item.
                for (CertEntity.ListBean item : list) {
                    item.setCertselect(checkAll.isChecked());
                }
                adapter.notifyDataSetChanged();
                setTotle();
                break;
            case R.id.del:
                if (isNull(ids)) {
                    toast("请选择要删除的商品");
                } else {
                    MessageDialog.show("提示", "确定删除选中的商品吗？", "确定", "取消")
                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    delete(ids);
                                    // Returning false lets the dialog close once the delete
                                    // request has been sent.
                                    return false;
                                }
                            });
                }
                break;
            case R.id.btn:
                if (isNull(ids)) {
                    toast("请选择要结算的商品");
                } else {
                    // Only the ids are passed on; this screen sends no prices, quantities or
                    // totals to the order screen.
                    jump(CreatOrderActivity.class, new JumpParameter().put("ids", ids).put("isputong", true).put("pointzt", 1));
                }
                break;
        }
    }
}
