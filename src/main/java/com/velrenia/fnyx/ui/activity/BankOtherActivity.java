/*
 * Lists cards fetched with user.getHuijuBankList and starts a card payment from them. Tapping a
 * row's content posts the payment parameters passed in by the caller, with that card's id added,
 * and on success moves to the code-entry screen. getPayCode writes into map and entity, so it
 * relies on initData having set both. Swiping a row reveals a single delete item that asks for
 * confirmation before removing the card. Both a removal and a return from the add-card screen lead
 * to a fresh fetch of the list.
 */
package com.velrenia.fnyx.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.BankEntity;
import com.velrenia.fnyx.entity.BankPayResultEntity;
import com.velrenia.fnyx.entity.RechargeMoneyEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.BankOtherAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**银行卡选择界面
 *
 */
@Layout(R.layout.activity_bank)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
@DarkStatusBarTheme(true)
public class BankOtherActivity extends BActivity {

    @Override
    public void setEvent() {

    }

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    SwipeRecyclerView recycle;
    private BankOtherAdapter adapter;
    private Intent intent;
    private boolean bank;
    private int payment_type;
    /**
     * Carried unchanged to the code-entry screen, which passes price and payment_type on to the
     * result screen.
     */
    private String price;
    /**
     * Request parameters supplied by the caller under "map". getPayCode adds a "params" entry to
     * this same map and posts the map as the whole request.
     */
    private Map<String, String> map;
    /**
     * Payment details from the caller under "data". getPayCode sets the chosen card id on this
     * object and serializes it to JSON.
     */
    private RechargeMoneyEntity entity;
    private List<BankEntity> list = new ArrayList<>();

    @Override
    public void initView() {
        intent = getIntent();
        bank = intent.getBooleanExtra("bank", false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(me);
        recycle.setLayoutManager(linearLayoutManager);
        adapter = new BankOtherAdapter(R.layout.item_bank3, null);
        // The swipe menu creator and its click handler, both defined as fields at the end of this
        // class, are registered before the adapter is attached.
        recycle.setSwipeMenuCreator(swipeMenuCreator);
        recycle.setOnItemMenuClickListener(mMenuItemClickListener);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());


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
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {


                    case R.id.tv_delete:
                        delCard(list.get(position).getId());
                        break;
                    case R.id.content:

                        // Reads mobile and id from the adapter's own data rather than list. The id
                        // is turned into a String because getPayCode passes it to setCard_id as
                        // text.
                        getPayCode(BankOtherActivity.this.adapter.getData().get(position).getMobile(), BankOtherActivity.this.adapter.getData().get(position).getId() + "");

                        break;
                }
            }
        });


    }

    @Override
    public void initData(JumpParameter jumpParameter) {

        // The caller must put a map of strings under "map" and a RechargeMoneyEntity under "data";
        // any other type under "data" makes the cast here fail.
        map = (Map<String, String>) jumpParameter.get("map");
        entity = (RechargeMoneyEntity) jumpParameter.get("data");
        price = jumpParameter.getString("price");
        payment_type = jumpParameter.getInt("payment_type");
    }


    @OnClick({R.id.add})
    public void onViewClicked() {
        jump(AddotherBankCardActivity.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        getData();
    }

    private void getPayCode(String mobile, String id) {

        entity.setCard_id(id);
        String json = JSON.toJSONString(entity);
        // Overwrites any earlier "params" entry, so tapping another card after a failed attempt
        // resends the request with the new card id.
        map.put("params", json);
        PostRequest<JddResponse<BankPayResultEntity>> request = OkGo.post("https://shop.example/api");
        request.params(map).execute(new JsonCallback<JddResponse<BankPayResultEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<BankPayResultEntity>> response) {
                // On success, the mobile number and the server-issued payment_id go to the
                // code-entry screen together with price and payment_type, and this screen closes.
                // Otherwise the server message is shown and the user stays here to pick again.
                if (response.body().status) {
                    jump(BankPayNextActivity.class, new JumpParameter().put("mobile", mobile).put("payment_id", response.body().data.getPayment_id()).put("price", price).put("payment_type", payment_type));
                    finish();
                } else {
                    toast(response.body().msg);
                }

            }
        });
    }


    private void getData() {

        PostRequest<JddResponse<List<BankEntity>>> request = OkGo.post("https://shop.example/api");
        request.params("method", "user.getHuijuBankList").params("token", getToken()).execute(new JsonCallback<JddResponse<List<BankEntity>>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<List<BankEntity>>> response) {
                // The adapter and list share one reference, so positions match between the rows
                // and the delete handler.
                adapter.setNewData(response.body().data);
                list = response.body().data;
            }
        });
    }


    private void delCard(int id) {

        PostRequest<JddResponse> request = OkGo.post("https://shop.example/api");
        request.params("method", "user.removeHuijuBank").params("token", getToken()).params("id", id).execute(new JsonCallback<JddResponse>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse> response) {
                toast(response.body().msg);
                // Fetching again removes the deleted card from the rows and from list.
                getData();
            }

        });
    }


    private SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
            // Converts 52 by 87 density-independent pixels to pixels, so the menu item keeps the
            // same physical size across screen densities.
            int width = dip2px(52);

            int height = dip2px(87);


            SwipeMenuItem setDefult = new SwipeMenuItem(me).setBackground(R.drawable.rightbtn2)
                    .setText("删\n除")
                    .setTextColor(Color.WHITE)
                    .setWidth(width)
                    .setHeight(height);
            swipeRightMenu.addMenuItem(setDefult);// 添加菜单到右侧。


        }
    };

    private OnItemMenuClickListener mMenuItemClickListener = new OnItemMenuClickListener() {
        @Override
        public void onItemClick(SwipeMenuBridge menuBridge, int position) {
            menuBridge.closeMenu();

            int direction = menuBridge.getDirection(); // 左侧还是右侧菜单。
            int menuPosition = menuBridge.getPosition(); // 菜单在RecyclerView的Item中的Position。

            // Only the right menu gets an item in swipeMenuCreator, so only right-side menu clicks
            // have any effect.
            if (direction == SwipeRecyclerView.RIGHT_DIRECTION) {


                // Deletion waits for the OK button, and the card is looked up by position in the
                // adapter's data at the moment OK is pressed.
                MessageDialog.show("提示", "确认删除吗？", "确定", "取消").setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {
                    @Override
                    public boolean onClick(MessageDialog baseDialog, View v) {

                        delCard(adapter.getData().get(position).getId());
                        // Returning false lets the dialog close after OK is pressed.
                        return false;
                    }
                });


            }

        }
    };
}
