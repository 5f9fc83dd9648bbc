/*
 * Lets the user search for other users by keyword and send one of them part of their own
 * commission balance. setEvent first fetches the current user's info to learn the available
 * balance. The search button stores the keyword and queries points.searchUser. Tapping a child
 * view in a result row opens a dialog that shows the balance and takes an amount. Submitting calls
 * sendIntegral, which posts the transfer and, on success, lowers the local balance and rounds it
 * to two decimals. The balance shown in the dialog is whatever getUserInfo has set so far, which
 * is 0.0 before that response arrives.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.KeyEvent;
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
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.SendIntegralEntity;
import com.velrenia.fnyx.entity.UserInfoEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.SendIntegralListAdapter;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_send_integral)
@NavigationBarBackgroundColor(r = 255,g = 255,b = 255)
@DarkStatusBarTheme(true)  //深色状态栏主题，会影响StatusBar等相关控件前景色
public class SendIntegralActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.search)
    EditText search;
    @BindView(R.id.btn)
    TextView btn;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Never changes in this class, so each search fetches only the first 10 matches.
     */
    private int page = 1;
    private SendIntegralListAdapter adapter;
    /**
     * Replaced by each search response; row taps look up the recipient's id here, by position.
     */
    private List<SendIntegralEntity.ListBean> list = new ArrayList<>();
    private UserInfoEntity entity = new UserInfoEntity();
    /**
     * Local copy of the user's balance. getUserInfo sets it, each successful send lowers it, and
     * it is 0.0 until the first response.
     */
    private double point;
    /**
     * The last submitted search text; getData refuses to run while it is empty.
     */
    private String keyword;

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(me);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recycle.setLayoutManager(manager);
        adapter = new SendIntegralListAdapter(R.layout.item_sendintegrallist, null);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's user id is captured by the dialog, so submitting sends to that
                // user.
                showDialogs(list.get(position).getId());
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
    /**
     * These dialog views are reassigned each time a dialog binds, so they always point at the
     * newest dialog.
     */
    EditText editText;
    private TextView textView;
    /**
     * 赠送佣金弹窗
     */
    private void showDialogs(int id) {
        new CustomDialog(new OnBindView<CustomDialog>(R.layout.dialog_sendintegral) {
                    @Override
                    public void onBind(CustomDialog dialog, View v) {
                        editText = v.findViewById(R.id.edit);
                        textView  = v.findViewById(R.id.surplus);
                        // The prefix is followed by the current balance; with point 12.5 the label
                        // ends in "12.5".
                        textView.setText("可赠送佣金"+point);
                        editText.setOnKeyListener(new View.OnKeyListener() {
                            @Override
                            public boolean onKey(View v, int keyCode, KeyEvent event) {
                                // Any key-down hides the keyboard, and returning false still lets
                                // the EditText process the key.
                                if(event.getAction()== KeyEvent.ACTION_DOWN){
                                    hideIME(editText);
                                }
                                return false;
                            }
                        });
                        TextView btn_cancel = v.findViewById(R.id.cancel);
                        TextView btn_ok = v.findViewById(R.id.submit);
                        btn_cancel.setOnClickListener(v1 -> {
                            dialog.dismiss();
                        });
                        btn_ok.setOnClickListener(v2 -> {
                            String amount = editText.getText().toString();
                            // Empty input just returns and leaves the dialog open.
                            if (isNull(amount)){
                                return;
                            }

                            // The dialog closes right after the request is sent, without waiting
                            // for the server's reply.
                            sendIntegral(amount,id);
                            dialog.dismiss();
                        });

                    }
                })
                .setMaskColor(getColorS(R.color.black60))
                .show();

    }

    @Override
    public void initData(JumpParameter parameter) {


    }

    @Override
    public void setEvent() {
        getUserInfo();

    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        keyword = search.getText().toString();
        // The keyboard is hidden before the search so it does not cover the results.
        hideIME(search);
        getData();
    }

    /**
     * 获取数据
     */
    private void getData(){
        // A missing keyword only shows a toast asking for search text, and no request is sent.
        if (isNull(keyword)){
            toast("请输入搜索内容");
            return;
        }
        OkGo.<JddResponse<SendIntegralEntity>>post("https://shop.example/api")
                .params("method","points.searchUser")
                .params("page",page)
                .params("limit",10)
                .params("token",getToken())
                .params("search",keyword)
                .execute(new JsonCallback<JddResponse<SendIntegralEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<SendIntegralEntity>> response) {
                        // Results replace the previous rows instead of being appended, and the
                        // list field is kept in step for row lookups.
                        adapter.setNewData(response.body().data.getList());
                        list = response.body().data.getList();
                    }
                });
    }

    /**
     * 获取用户信息
     */
    private void getUserInfo(){
        OkGo.<JddResponse<UserInfoEntity>>post("https://shop.example/api")
                .params("method","user.info")
                .params("token",getToken())
                .execute(new JsonCallback<JddResponse<UserInfoEntity>>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                        entity = response.body().data;
                        // The balance is copied out so the dialog and sendIntegral can use it
                        // without going back to the entity.
                        point = entity.getPoint();
                    }
                });

    }

    private void sendIntegral(String point,int id){
       // A wait dialog is shown while the transfer is pending and dismissed when the success
       // callback runs.
       WaitDialog.show("");
        // The amount is parsed as an int for the local balance update, while the request sends the
        // original string.
        int sendpoint = Integer.parseInt(point);
        OkGo.<JddResponse>post("https://shop.example/api")
                .params("method","points.sendPoint")
                .params("point",point)
                .params("token",getToken())
                .params("give_uid",id)
                .execute(new JsonCallback<JddResponse>(me,1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        WaitDialog.dismiss();
                        // The server's message is shown whatever the status.
                        toast(response.body().msg);
                        // The local balance is lowered only when the server reports success.
                        if (response.body().status){
                            // Subtracts and rounds to two decimals: a balance of 100.0 minus 30
                            // formats as "70.00" and parses back to 70.0.
                            SendIntegralActivity.this.point = Double.parseDouble(String.format("%.2f",SendIntegralActivity.this.point-sendpoint));
                        }

                    }
                });

    }
}
