/*
 * Shows one points-redeemable product and lets the user redeem a single unit. setEvent requests
 * the goods detail for the id read in initData. setData then fills the banner, texts and HTML
 * description, and saves the product id and stock. The exchange button reuses those saved values:
 * after the login and stock checks, it adds one unit as an immediate order of type 8 and opens the
 * order screen with the returned id.
 */
package com.velrenia.fnyx.ui.activity;

import android.graphics.Paint;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.GoodsDetailEntity;
import com.velrenia.fnyx.network.HttpUrls;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.GoodsBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

/**
 * 积分（种子）商品详情：用种子兑换，立即兑换下 order_type 8 的单（CreatOrderActivity 按种子结算）。
 */
@Layout(R.layout.activity_goods_integral_detail)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class GoodsIntegralDetailActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.bigimg)
    Banner bigimg;
    @BindView(R.id.zhong)
    TextView zhong;
    @BindView(R.id.oldprice)
    TextView oldprice;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.stock)
    TextView stock;
    @BindView(R.id.webview)
    WebView webview;
    private int goodsID;
    private int productId;
    /**
     * Stays 0 until the detail arrives, so a tap on exchange before then is refused as out of
     * stock.
     */
    private int stockNums;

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
        // setFlags replaces whatever flags the paint had with strike-through alone, so the market
        // price is shown crossed out.
        oldprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        bigimg.addBannerLifecycleObserver(me).setIndicator(new CircleIndicator(me));
    }

    @Override
    public void initData(JumpParameter parameter) {
        goodsID = parameter.getInt("id");
    }

    @Override
    public void setEvent() {
        OkGo.<JddResponse<GoodsDetailEntity>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSDETAIL)
                .params("id", goodsID)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<GoodsDetailEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<GoodsDetailEntity>> response) {
                        // A failed lookup leaves nothing to show, so the screen closes after the
                        // message.
                        if (!response.body().status) {
                            toast(response.body().msg);
                            finish();
                            return;
                        }
                        setData(response.body().data);
                    }
                });
    }

    private void setData(GoodsDetailEntity data) {
        bigimg.setAdapter(new GoodsBannerAdapter(data.getAlbum(), me), false);
        // productId and stockNums come from the product inside the detail, not from the goods
        // record, and they are what the exchange request uses.
        productId = data.getProduct().getId();
        stockNums = data.getProduct().getStock();
        zhong.setText(data.getZhong() + "种子");
        oldprice.setText("¥" + data.getProduct().getMktprice());
        name.setText(data.getName());
        content.setText(data.getBrief());
        stock.setText("库存：" + stockNums);
        // With a null base URL, relative links in the intro have nothing to resolve against.
        webview.loadDataWithBaseURL(null, data.getIntro(), "text/html", "utf-8", null);
    }

    @OnClick(R.id.exchange)
    public void onViewClicked() {
        // getLogin decides whether the user may continue; when it returns false, nothing is sent.
        if (!getLogin()) {
            return;
        }
        // Example: with a stock of 0, or before the detail has loaded, a tap only shows the
        // out-of-stock toast.
        if (stockNums <= 0) {
            toast("库存不足");
            return;
        }
        // Adds one unit of the product with type 2, order_type 8 and is_now 1; the response data
        // is passed on as the ids string.
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.GOODSCERTADD)
                .params("product_id", productId)
                .params("type", 2)
                .params("nums", 1)
                .params("order_type", 8)
                .params("is_now", 1)
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        if (response.body().status) {
                            // The returned data is turned into a string for ids, and this screen
                            // closes so that back navigation skips it.
                            jump(CreatOrderActivity.class, new JumpParameter().put("ids", String.valueOf(response.body().data))
                                    .put("order_type", 8).put("point", true));
                            finish();
                        } else {
                            toast(response.body().msg);
                        }
                    }
                });
    }
}
