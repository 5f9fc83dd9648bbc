/*
 * Shows one after-sales record: it takes an after-sales id from the launch parameters, requests
 * its detail, and fills labels, an item list and a row of photos from the response. setData writes
 * into the bound views and relies on the adapter built in initView.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velrenia.fnyx.entity.AfterSalesDetailEntity;
import com.velrenia.fnyx.network.HttpUrls;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.OrderChildAdapter;

/**
 * 售后详情。订单详情传 "aftersales_id"，售后结果页传 "orderId"，两者都是售后单号。
 */
@Layout(R.layout.activity_after_sales_detail)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class AfterSalesDetailActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.aftersalesId)
    TextView aftersalesId;
    @BindView(R.id.orderId)
    TextView orderId;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.refund)
    TextView refund;
    @BindView(R.id.reason)
    TextView reason;
    @BindView(R.id.mark)
    TextView mark;
    @BindView(R.id.ctime)
    TextView ctime;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.imgs)
    LinearLayout imgs;

    /**
     * After-sales id sent as aftersales_id with the detail request.
     */
    private String id;
    private OrderChildAdapter adapter;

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
        adapter = new OrderChildAdapter(R.layout.item_orderchild, null, 2);
        recycle.setAdapter(adapter);
    }

    @Override
    public void initData(JumpParameter parameter) {
        // orderId is consulted only when aftersales_id is empty or absent.
        id = parameter.getString("aftersales_id");
        if (isNull(id)) {
            id = parameter.getString("orderId");
        }
    }

    @Override
    public void setEvent() {
        OkGo.<JddResponse<AfterSalesDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.AFTERSALEDETAIL)
                .params("token", getToken())
                .params("aftersales_id", id)
                .execute(new JsonCallback<JddResponse<AfterSalesDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<AfterSalesDetailEntity>> response) {
                        if (response.body().status) {
                            setData(response.body().data);
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }

    private void setData(AfterSalesDetailEntity entity) {
        // getStatus() indexes this array directly, so it must be 0 to 3: 1 shows pending review, 2
        // approved, 3 rejected, and 0 leaves the label blank.
        String[] statusText = {"", "待审核", "审核通过", "申请驳回"};
        status.setText(statusText[entity.getStatus()]);
        aftersalesId.setText("售后单号：" + entity.getAftersales_id());
        orderId.setText("订单编号：" + entity.getOrder_id());
        // Type 2 reads as return and refund; any other value, including 1, reads as refund only.
        type.setText("售后类型：" + (entity.getType() == 2 ? "退货退款" : "仅退款"));
        refund.setText("退款金额：￥" + entity.getRefund());
        reason.setText("售后原因：" + entity.getReason());
        // An empty merchant note shows "无" (none) instead of a bare label.
        mark.setText("商家备注：" + (isNull(entity.getMark()) ? "无" : entity.getMark()));
        ctime.setText("申请时间：" + entity.getCtime());
        adapter.setNewData(entity.getItems());
        // Clearing first stops a second load from stacking duplicate thumbnails.
        imgs.removeAllViews();
        for (String url : entity.getImages()) {
            ImageView img = new ImageView(me);
            // Each image gets an 80 dp square with an 8 dp gap on its right, both converted to
            // pixels by dip2px. Glide fills the view after it has been added.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dip2px(80), dip2px(80));
            params.rightMargin = dip2px(8);
            imgs.addView(img, params);
            Glide.with(me).load(url).into(img);
        }
    }
}
