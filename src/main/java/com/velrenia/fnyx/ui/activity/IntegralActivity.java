/*
 * Shows the signed-in user's point balance, pending points and a paged point history, and offers
 * shortcuts to withdrawal and to sending points. Each time the screen resumes, it resets page to
 * 1, empties the adapter, and requests user info and the first history page. Pull-to-refresh does
 * the same reset without the user info, and load-more reuses the page value that the last
 * successful response left behind. The settings request made from setEvent decides whether the
 * send-to-others button is visible. Requests run asynchronously, so page and types are the state
 * carried from one history request to the next.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.mxy.fpshadowlayout.FpShadowLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.IntegralEntiy;
import com.velrenia.fnyx.entity.SettingEntity;
import com.velrenia.fnyx.entity.StatusEntity;
import com.velrenia.fnyx.entity.UserInfoEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.IntegralAdapter;
import com.velrenia.fnyx.ui.adapter.IntegralTypeAdapter;

import java.util.ArrayList;
import java.util.List;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_integral)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class IntegralActivity extends BActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.integralWait)
    TextView integralWait;
    @BindView(R.id.toOther)
    FpShadowLayout toOther;
    /**
     * Next page number to request. It starts at 1, refresh and onResume reset it to 1, and only
     * the success callback of getData advances it, when the server reports more pages.
     */
    private int page = 1;
    private IntegralAdapter adapter;
    private List<IntegralEntiy> intelist = new ArrayList<>();
    /**
     * Display labels for the history filter, index-aligned with typeCodes: typeNames[i] is shown
     * for the code typeCodes[i], so both arrays must keep the same length and order.
     */
    String typeNames[] = {"全部", "消费", "退款", "平台调整", "他人赠送"};
    String typeCodes[] = {"0", "1", "2", "7", "8"};
    private int position;
    IntegralTypeAdapter integralTypeAdapter;
    private List<JddResponse.TypeBean> list = new ArrayList<>();

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(me);
        recycle.setLayoutManager(manager);
        // The adapter starts with no data; rows arrive only through addData in getData's callback.
        adapter = new IntegralAdapter(R.layout.item_integral, null);
        recycle.setAdapter(adapter);
        integralTypeAdapter = new IntegralTypeAdapter(IntegralActivity.this, null);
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
                // No reset here: page already points at the next page, because getData's callback
                // incremented it after the previous success.
                getData(types);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before fetching makes the request ask for page 1, so the cleared
                // adapter is refilled rather than appended to.
                page = 1;
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData(types);
            }
        });
    }

    /**
     * The filter sent on load-more and on resume. "0" is the code paired with "全部" in
     * typeCodes.
     */
    private String types = "0";

    @Override
    public void setEvent() {
        // Only the feature setting is loaded here; balance and history are fetched in onResume,
        // which also runs when the screen is first shown.
        getDefultSetting();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing before the request keeps a returning user from seeing old rows plus new ones.
        page = 1;
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        // User info and the history page are requested independently, and either response may
        // arrive first.
        getUserInfo();
        getData(types);
    }

    private void getDefultSetting() {
        OkGo.<String>get("https://shop.example/api/common/jshopconf")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SettingEntity entity = new Gson().fromJson(response.body(), SettingEntity.class);
                        // Only a value of exactly 1 shows the send-points button; any other value,
                        // including 0, hides it.
                        if (entity.getOpen_point_send() == 1) {
                            toOther.setVisibility(View.VISIBLE);
                        } else {
                            toOther.setVisibility(View.GONE);
                        }
                    }
                });
    }

    private void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://shop.example/api")
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        // The texts are updated only when the response status is true; otherwise
                        // the previous values stay on screen.
                        if (response.body().status) {
                            // The point value goes through getPoint before display, while the
                            // pending value is shown as returned.
                            integral.setText(getPoint(response.body().data.getPoint()));
                            integralWait.setText(response.body().data.getGuanli_waiting());
                        }
                    }
                });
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
                        // The refresh indicator is closed on every successful response, whether
                        // the request came from refresh, resume or load-more.
                        smart.finishRefresh();
                        // total is compared with the page just requested. With total 3, pages 1
                        // and 2 advance page and keep load-more open, while page 3 marks the list
                        // complete and page stays 3.
                        if (response.body().total > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }
                        // Rows are appended, so callers must clear the adapter first when page 1
                        // should replace the existing rows.
                        adapter.addData(response.body().data);
                    }
                });
    }

    @OnClick({R.id.order, R.id.type, R.id.toOther})
    public void onViewClicked(View view) {
        // Routes bound clicks by view id: the order view opens the withdrawal screen and the send
        // button opens the send screen.
        switch (view.getId()) {
            case R.id.order:
                jump(WithDrawIntegralActivity.class);
                break;
            case R.id.toOther:
                jump(SendIntegralActivity.class);
                break;
        }
    }

    /**
     * 获取提现申请状态
     */
    private void getstatus() {
        OkGo.<JddResponse<StatusEntity>>post("https://shop.example/api")
                .params("method", "user.personal_status")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<StatusEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<StatusEntity>> response) {
                        // Routes by status code: 2 opens withdrawal, 1 opens the status screen, 0
                        // opens the mobile screen, and any other value shows a dialog instead of
                        // navigating.
                        if (response.body().data.getStatus() == 2) {
                            jump(WithDrawIntegralActivity.class);
                        } else if (response.body().data.getStatus() == 1) {
                            jump(WithdrawStatusActivity.class);
                        } else if (response.body().data.getStatus() == 0) {
                            jump(WithdrawMobileActivity.class);
                        } else {
                            MessageDialog.show("提示", "审核失败，请联系平台客服！",
                                    "联系客服", "取消").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    return false;
                                }
                            });
                        }
                    }
                });
    }


    @Override
    public void initData(JumpParameter parameter) {

    }

}
