/*
 * Lets the user search for a member and give them one VIP level. initData takes the level id and
 * name from the jump parameters, and the search button posts the keyword and replaces the list
 * with the results. Tapping a child view in a result row asks for confirmation, then sendVip posts
 * the gift with the stored level id and the chosen member's id. A successful gift closes the
 * screen and returns to the caller.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.EditText;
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
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.SendIntegralEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.SendIntegralListAdapter;

/**
 * 选会员赠送VIP：按手机号或昵称搜会员（giving.search.GivingLevel），点"赠送"确认后把这张等级
 * （SendVip1Fragment 传来的 id、name）送给他（giving.giving.GivingLevel），成功后回到赠送页。
 */
@Layout(R.layout.activity_send_integral)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class SendVipmemberActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * The level record id and display name come from the caller. Both are read when the gift is
     * made, so initData must run before any row can be clicked.
     */
    private int id;
    private String name;
    private SendIntegralListAdapter adapter;

    @Override
    public void initView() {
        recycle.setLayoutManager(new LinearLayoutManager(me));
        // The adapter starts with no data, so the empty view shows until a search returns results.
        adapter = new SendIntegralListAdapter(R.layout.item_sendintegrallist, null);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // The row is read and captured at click time, so the dialog and the gift use this
                // member even if the list is replaced while the dialog is open.
                SendIntegralEntity.ListBean bean = adapter.getData().get(position);
                // With name "X" and nickname "Y", the message reads 确定将X赠送给Y吗？.
                MessageDialog.show("提示", "确定将" + name + "赠送给" + bean.getNickname() + "吗？", "确定", "取消")
                        .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                            @Override
                            public boolean onClick(MessageDialog dialog, View v) {
                                sendVip(bean.getId());
                                return false;
                            }
                        });
            }
        });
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
    }

    @Override
    public void initData(JumpParameter parameter) {
        id = parameter.getInt("id");
        name = parameter.getString("name");
        // The title becomes 赠送 followed by the level name, so the user sees which level is being
        // given.
        titlebar.setTitle("赠送" + name);
    }

    @Override
    public void setEvent() {

    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        String keyword = search.getText().toString();
        // The keyboard closes before validation, so it is hidden even when the empty-keyword toast
        // appears.
        hideIME(search);
        if (isNull(keyword)) {
            toast("请输入会员手机号或昵称");
            return;
        }
        // Only the first page of at most 10 matches is fetched, and each new search replaces the
        // list instead of appending to it.
        OkGo.<JddResponse<SendIntegralEntity>>post("https://api.example/api")
                .params("method", "giving.search.GivingLevel")
                .params("token", getToken())
                .params("search", keyword)
                .params("page", 1)
                .params("limit", 10)
                .execute(new JsonCallback<JddResponse<SendIntegralEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SendIntegralEntity>> response) {
                        if (response.body().status) {
                            adapter.setNewData(response.body().data.getList());
                        } else {
                            // On failure, the previous results stay in the list.
                            toast(response.body().msg);
                        }
                    }
                });
    }

    private void sendVip(int uid) {
        // The dialog is shown with no text and closed first thing in onSuccess, before the message
        // toast.
        WaitDialog.show("");
        OkGo.<JddResponse<String>>post("https://api.example/api")
                .params("method", "giving.giving.GivingLevel")
                .params("token", getToken())
                .params("id", id)
                .params("give_uid", uid)
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        WaitDialog.dismiss();
                        // The server message is shown for both outcomes, but only success closes
                        // the screen, so a failed gift leaves the user on the search results to
                        // try again.
                        toast(response.body().msg);
                        if (response.body().status) {
                            finish();
                        }
                    }
                });
    }
}
