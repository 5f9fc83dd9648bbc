/*
 * Loads an order's items, shows one inflated row per item, and on the button click gathers every
 * row's rating and text into one request. setEvent fetches the order detail and rebuilds list in
 * the same order as items. onViewClicked relies on that order by pairing child i with
 * items.get(i). The request is sent only when every row has a score of at least 1 and non-empty
 * text, and the screen closes once the server reports success.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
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
import com.velrenia.fnyx.entity.EvaluateListEntity;
import com.velrenia.fnyx.entity.OrderDetailEntity;
import com.velrenia.fnyx.entity.OrderItemEntity;
import com.velrenia.fnyx.network.HttpUrls;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 评价订单：每件商品打分（1-5 星）并写评价，以 {商品行 id: EvaluateListEntity} 提交 user.orderevaluate。
 */
@Layout(R.layout.activity_evaluate)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class EvaluateActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.list)
    LinearLayout list;

    private String orderId;
    /**
     * Starts empty, so a click before the detail loads finds nothing to submit. The loaded
     * response replaces it wholesale.
     */
    private List<OrderItemEntity> items = new ArrayList<>();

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
    }

    @Override
    public void initData(JumpParameter parameter) {
        orderId = parameter.getString("orderId");
    }

    @Override
    public void setEvent() {
        OkGo.<JddResponse<OrderDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GETORDERDETAIL)
                .params("token", getToken())
                .params("order_id", orderId)
                .execute(new JsonCallback<JddResponse<OrderDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<OrderDetailEntity>> response) {
                        if (!response.body().status) {
                            toast(response.body().msg);
                            return;
                        }
                        items = response.body().data.getItems();
                        // Cleared before inflating so that children stay one-to-one with items,
                        // even if this response arrives a second time.
                        list.removeAllViews();
                        for (OrderItemEntity item : items) {
                            // Inflated with list as parent for layout params but not attached,
                            // because addView attaches it below.
                            View row = LayoutInflater.from(me).inflate(R.layout.item_evaluate, list, false);
                            ((TextView) row.findViewById(R.id.name)).setText(item.getName());
                            Glide.with(me).load(item.getImage_url()).into((ImageView) row.findViewById(R.id.img));
                            list.addView(row);
                        }
                    }
                });
    }

    @OnClick(R.id.btn)
    public void onViewClicked() {
        Map<String, EvaluateListEntity> map = new LinkedHashMap<>();
        // Checks stop at the first row that fails. For example, with two items where the first has
        // 4 stars and text and the second has 0 stars, the second item's prompt is shown and
        // nothing is sent.
        for (int i = 0; i < items.size(); i++) {
            View row = list.getChildAt(i);
            EvaluateListEntity entity = new EvaluateListEntity();
            entity.setScore(((RatingBar) row.findViewById(R.id.rating)).getRating());
            entity.setTextarea(((EditText) row.findViewById(R.id.edit)).getText().toString().trim());
            // Any score below 1, including an untouched bar at 0, is rejected before the text is
            // checked.
            if (entity.getScore() < 1) {
                toast("请给" + items.get(i).getName() + "打分");
                return;
            } else if (isNull(entity.getTextarea())) {
                toast("请填写" + items.get(i).getName() + "的评价");
                return;
            }
            // Keys are item ids as strings. LinkedHashMap keeps them in row order, and a repeated
            // id would overwrite the earlier entry.
            map.put("" + items.get(i).getId(), entity);
        }
        // True only when items is empty, for example before the detail has loaded, so an empty
        // request is never sent.
        if (map.isEmpty()) {
            return;
        }
        OkGo.<JddResponse<String>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.WRITEEVALUATE)
                .params("token", getToken())
                .params("order_id", orderId)
                .params("items", JSON.toJSONString(map))
                .execute(new JsonCallback<JddResponse<String>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<String>> response) {
                        toast(response.body().msg);
                        if (response.body().status) {
                            finish();
                        }
                    }
                });
    }
}
