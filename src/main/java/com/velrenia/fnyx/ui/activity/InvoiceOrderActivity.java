/*
 * Shows a single invoice: its status, type, title, tax id, amount, order number and request time.
 * initData reads the invoice id, and setEvent sends it with the user's token. The reply is a list,
 * and only its first entry is shown.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.InvoiceEntity;
import com.velrenia.fnyx.network.HttpUrls;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;

import java.util.List;

/**
 * 订单的发票：订单详情传发票 id（int "id"），从 user.myinvoicelist 取这一张。
 */
@Layout(R.layout.activity_invoice_order)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class InvoiceOrderActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.status)
    TextView status;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.amount)
    TextView amount;
    @BindView(R.id.orderId)
    TextView orderId;
    @BindView(R.id.ctime)
    TextView ctime;

    /**
     * Invoice id from the jump parameters, sent as the filter of the list request.
     */
    private int id;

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
        // Must run before setEvent, which sends this id.
        id = parameter.getInt("id");
    }

    @Override
    public void setEvent() {
        // The endpoint returns a list even for a single id, so the result is handled as a list.
        OkGo.<JddResponse<List<InvoiceEntity>>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.INVOICE)
                .params("token", getToken())
                .params("id", id)
                .execute(new JsonCallback<JddResponse<List<InvoiceEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<InvoiceEntity>>> response) {
                        // An empty list is treated like a failure; whatever message came back is
                        // toasted and the views stay blank.
                        if (!response.body().status || response.body().data.isEmpty()) {
                            toast(response.body().msg);
                            return;
                        }
                        // Only the first entry is used, and any further entries are ignored.
                        InvoiceEntity entity = response.body().data.get(0);
                        status.setText(entity.getStatus());
                        type.setText("发票类型：" + entity.getType());
                        title.setText("发票抬头：" + entity.getTitle());
                        code.setText("纳税人识别号：" + entity.getTax_code());
                        // The tax id line is hidden when it is empty, as for a personal invoice
                        // that has none.
                        code.setVisibility(isNull(entity.getTax_code()) ? View.GONE : View.VISIBLE);
                        amount.setText("发票金额：￥" + entity.getAmount());
                        orderId.setText("订单编号：" + entity.getOrder_id());
                        ctime.setText("申请时间：" + entity.getCtime());
                    }
                });
    }
}
