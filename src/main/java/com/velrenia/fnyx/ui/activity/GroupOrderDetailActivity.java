/*
 * Shows one finished group-buy: the product image, group size, group price, struck-through market
 * price, winner count, participation count and the list of participating members. initData reads
 * the record id from the jump parameters, and setEvent uses it for a single token-authenticated
 * request. The reply fills the header views and replaces the member list's adapter data. If the
 * server reports failure the message is toasted and the screen closes.
 */
package com.velrenia.fnyx.ui.activity;

import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.GroupGoodsDetail;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.PinDetailAdapter;

import org.raphets.roundimageview.RoundImageView;

/**
 * 抢购详情（历史抢购、我的抢购点进来，JumpParameter id）：商品、几人团、抢购价和原价、
 * 几人抢中、已参与人数，下面是参与会员和各自的结果，抢中的高亮（pintuan.group_history_detail）。
 */
@DarkStatusBarTheme(true)
@Layout(R.layout.activity_group_order_detail)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class GroupOrderDetailActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.img)
    RoundImageView img;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.peopleNums)
    TextView peopleNums;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.oldprice)
    TextView oldprice;
    @BindView(R.id.zpeopleNums)
    TextView zpeopleNums;
    @BindView(R.id.teamNums)
    TextView teamNums;
    @BindView(R.id.recycle)
    RecyclerView recycle;

    /**
     * Record id taken from the jump parameters and sent as the request's id.
     */
    private int id;
    private PinDetailAdapter adapter;

    @Override
    public void initView() {
        // Strike-through marks the market price as the pre-discount price.
        oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        // The member list starts empty and is filled once from the reply.
        adapter = new PinDetailAdapter(R.layout.item_pindetail, null);
        recycle.setAdapter(adapter);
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
        // Must run before setEvent, since the request sends this id.
        id = parameter.getInt("id");
    }

    @Override
    public void setEvent() {
        OkGo.<JddResponse<GroupGoodsDetail>>post("https://shop-api.example/api")
                .params("method", "pintuan.group_history_detail")
                .params("id", id)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<GroupGoodsDetail>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GroupGoodsDetail>> response) {
                        // A failed lookup closes the page, because without data every view would
                        // stay blank.
                        if (!response.body().status) {
                            toast(response.body().msg);
                            finish();
                            return;
                        }
                        GroupGoodsDetail data = response.body().data;
                        Glide.with(me).load(data.getImage()).into(img);
                        name.setText(data.getName());
                        // Group size is shown with a "-person group" suffix; for example
                        // group_peoples 5 gives "5人团".
                        peopleNums.setText(data.getGroup_peoples() + "人团");
                        price.setText("￥" + data.getPrice());
                        oldprice.setText("￥" + data.getMktprice());
                        zpeopleNums.setText(data.getPrize_peoples() + "人抢中");
                        // Progress is shown as current over total; for example current_number 3
                        // with group_peoples 5 gives "已参与3/5人".
                        teamNums.setText("已参与" + data.getCurrent_number() + "/" + data.getGroup_peoples() + "人");
                        // Members sit in a list that is nested inside the detail's list object,
                        // hence the double getList.
                        adapter.setNewData(data.getList().getList());
                    }
                });
    }
}
