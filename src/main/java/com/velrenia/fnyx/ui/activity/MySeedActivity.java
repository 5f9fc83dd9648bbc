/*
 * Shows the user's seed balance and a paged log of seed entries, lets the user filter that log by
 * type from a drawer, and lets the user send seeds from a bottom dialog. onResume resets paging
 * and clears the list, then loads the balance through getUserInfo and the first page through
 * getData for the current types. Pull-to-refresh does the same reset, while load-more fetches the
 * next page with the same filter. Each log response also refills the drawer's type grid. A grid
 * tap only records position, and the OK button turns it into types and reloads. page, types,
 * position, list and seed are the state these steps share.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;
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
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.IntegralEntiy;
import com.velrenia.fnyx.entity.StatusEntity;
import com.velrenia.fnyx.entity.UserInfoEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.IntegralAdapter;
import com.velrenia.fnyx.ui.adapter.IntegralTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The annotations give the layout, dark status-bar icons and a white navigation bar.
 */
@Layout(R.layout.activity_seed)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255,g = 255,b = 255)
public class MySeedActivity extends BActivity {


    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.type)
    TextView type;

    /**
     * Backs the drawer's grid. Its data is replaced by the type list of every log response.
     */
    IntegralTypeAdapter integralTypeAdapter;
    @BindView(R.id.gridview)
    GridView gridview;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.btnok)
    TextView btnok;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.integralWait)
    TextView integralWait;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    /**
     * The 1-based page to ask for next. It is reset to 1 whenever the list is cleared and moves
     * forward only when a response reports more pages.
     */
    private int page = 1;
    private IntegralAdapter adapter;
    private List<IntegralEntiy> intelist = new ArrayList<>();
    /**
     * The raw balance from the last user.info success, shown in the send dialog. It stays null
     * until that response arrives.
     */
    private String seed;
    String[] typeNames = {"全部", "消费", "退款", "平台调整", "他人赠送"};

    String[] typeIds = {"0", "1", "2", "7", "8"};
    /**
     * Type options from the latest log response. Its indexes match grid cell positions, which
     * btnok relies on.
     */
    private List<JddResponse.TypeBean> list = new ArrayList<>();
    /**
     * Index of the last tapped grid cell. The click listener's parameter shadows it, so it is
     * written through MySeedActivity.this.
     */
    private int position;
    /**
     * The filter id sent as "type". "0" is the value that reset restores.
     */
    private String types = "0";

    @Override
    public void initView() {
        // Swipes can't open the drawer. It opens only through openDrawer from the type button.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(me);
        recycle.setLayoutManager(linearLayoutManager);
        // Starts empty. getData appends rows as pages arrive.
        adapter = new IntegralAdapter(R.layout.item_integral, null);
        recycle.setAdapter(adapter);

        integralTypeAdapter = new IntegralTypeAdapter(this, null);
        gridview.setAdapter(integralTypeAdapter);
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

        gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only marks and remembers the cell. The filter changes when btnok is pressed.
                integralTypeAdapter.setCheckItem(position);
                MySeedActivity.this.position = position;

            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page was already advanced by the previous response, so this asks for the next
                // page with the current filter.
                getData(types);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the fetch keeps page 1 from being appended after the old rows.
                page = 1;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData(types);
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and each return to this screen, so the list is rebuilt from page 1
        // rather than duplicated.
        page = 1;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        getUserInfo();
        getData(types);
    }

    private void getUserInfo() {

        // On a true status, stores the balance and mobile and fills the two balance views.
        // integral shows getZhong through getPoint, while seed keeps the unformatted value for the
        // dialog.
        OkGo.<JddResponse<UserInfoEntity>>post("https://app.example/api")
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<JddResponse<UserInfoEntity>> response) {
                        if (response.body().status) {
                            seed = response.body().data.getZhong() + "";
                            mobile = response.body().data.getMobile();
                            integral.setText(getPoint(response.body().data.getZhong()));
                            integralWait.setText(response.body().data.getDong_zhong());
                        }
                    }
                });


    }

    String mobile = "";

    private void getData(String type) {
        // Requests one page of 10 log rows for the given type and appends them, so callers must
        // reset page and clear the adapter first when starting over.
        OkGo.<JddResponse<List<IntegralEntiy>>>post("https://app.example/api")
                .params("method", "user.userzhonglog")
                .params("limit", "10")
                .params("token", getToken())
                .params("type", type)
                .params("page", page)
                .execute(new JsonCallback<JddResponse<List<IntegralEntiy>>>(me, 1) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<JddResponse<List<IntegralEntiy>>>
                                                  response) {
                        // Called on every success, so it also ends a refresh that was running when
                        // a load-more finished.
                        smart.finishRefresh();
                        list = response.body().type;
                        integralTypeAdapter.setData(list);
                        // total is compared with page as a page count. For total 3 and page 1,
                        // page becomes 2 and load-more stays on. At page 3, 3 > 3 fails, so no
                        // more data is signalled and page stays 3.
                        if (response.body().total > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }

                        // Paging state is already updated even when no rows came back.
                        if (response.body().data != null) {
                            adapter.addData(response.body().data);
                        }
                    }
                });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {

    }

    @OnClick({R.id.type, R.id.send, R.id.btnok, R.id.reset, R.id.draw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Restores the default filter and first cell, reloads from page 1 and closes the
            // drawer.
            case R.id.reset:
                intelist.clear();
                page = 1;
                types = "0";
                position = 0;
                integralTypeAdapter.setCheckItem(0);
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData("0");
                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.btnok:
                intelist.clear();
                // page is reset before getData so the new filter starts at its first page.
                page = 1;
                // If no cell was tapped, position is still 0, so the first type from the last
                // response is used; with no types (none loaded yet) the filter stays as it is.
                if (list != null && !list.isEmpty()) types = list.get(position).getId();
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData(types);
                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.type:
                drawerLayout.openDrawer(Gravity.END);
                break;
            case R.id.draw:
                drawerLayout.closeDrawer(Gravity.END);
                break;
            case R.id.send:
                setDialog();
                break;
        }
    }

    private void getstatus() {
        // Routes on the returned status: 2 opens WithDrawIntegralActivity, 1 opens
        // WithdrawStatusActivity and 0 opens WithdrawMobileActivity. Any other value shows a
        // message dialog whose OK handler does nothing more.
        OkGo.<JddResponse<StatusEntity>>post("https://app.example/api")
                .params("method", "user.personal_status")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<StatusEntity>>(me, 1) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<JddResponse<StatusEntity>> response) {

                        if (response.body().data.getStatus() == 2) {
                            jump(WithDrawIntegralActivity.class);
                        } else if (response.body().data.getStatus() == 1) {
                            jump(WithdrawStatusActivity.class);
                        } else if (response.body().data.getStatus() == 0) {
                            jump(WithdrawMobileActivity.class);
                        } else {
                            MessageDialog.show("提示", "审核失败，请联系平台客服！", "联系客服", "取消").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    return false;
                                }
                            });

                        }

                    }
                });
    }

    private void setDialog() {
        // Builds a bottom-aligned dialog that shows seed and takes an amount. A non-empty amount
        // (as judged by isNull) closes it and opens a confirmation, and confirming calls sendSeed.
        CustomDialog.show(new OnBindView<CustomDialog>(R.layout.dialog_sendseed) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                EditText edname = v.findViewById(R.id.edName);
                ImageView close = v.findViewById(R.id.close);
                TextView btn = v.findViewById(R.id.btn);
                TextView balance = v.findViewById(R.id.balance);
                balance.setText("可用种子：" + seed);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        String amount = edname.getText().toString();
                        if (!isNull(amount)) {
                            dialog.dismiss();
                            MessageDialog.show("提示", "确定同步" + amount + "种子数量吗 ？", "确定", "取消").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    // Returning false lets the confirmation close once the request
                                    // is started.
                                    sendSeed(amount);
                                    return false;
                                }
                            });

                        } else {
                            toast("您输入的种子为空");
                        }

                    }
                });
            }
        }).setAlign(CustomDialog.ALIGN.BOTTOM).setMaskColor(getResources().getColor(R.color.black30));
    }

    private void sendSeed(String amount) {
        // Sends the typed amount as "zhong". On success it refreshes the balance and shows the
        // server's msg, whatever the status flag says. The log list isn't reloaded.
        OkGo.<JddResponse<UserInfoEntity>>post("https://app.example/api")
                .params("method", "user.zhongtoquzhuan")
                .params("token", getToken())
                .params("zhong", amount)
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<JddResponse<UserInfoEntity>> response) {
                        getUserInfo();
                        toast(response.body().msg);
                    }
                });
    }

}
