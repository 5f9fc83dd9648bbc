/*
 * Shows the tracking steps of one shipment in a vertical list. initView wires the title bar's back
 * action and attaches an empty LogisticsAdapter, initData stores the carrier code and tracking
 * number from the jump parameters, and setEvent posts both to the server. getdata relies on
 * logadapter and both values being set before setEvent runs; on a successful reply the adapter's
 * rows are replaced with the returned entries.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.velrenia.fnyx.entity.LogisticsEntiy;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.LogisticsAdapter;

@Layout(R.layout.activity_logistics)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class LogisticsActivity extends BActivity {

    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle2)
    RecyclerView recycle2;

    LogisticsAdapter logadapter;
    /**
     * Starts empty but is overwritten in initData with whatever the "kuaidi" parameter holds, and
     * is sent as the "code" param.
     */
    private String kuaidi = "";
    private String nums;

    @Override
    public void initView() {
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
        // The adapter starts with no data, so the list is blank until getdata's reply arrives.
        logadapter = new LogisticsAdapter(R.layout.item_logistics, null);
        LinearLayoutManager layoutmanage2 = new LinearLayoutManager(me, LinearLayoutManager.VERTICAL, false);
        recycle2.setLayoutManager(layoutmanage2);
        recycle2.setAdapter(logadapter);

    }

    @Override
    public void initData(JumpParameter jumpParameter) {
        kuaidi = jumpParameter.getString("kuaidi");
        nums = jumpParameter.getString("nums");
    }

    @Override
    public void setEvent() {
        getdata();
    }

    private void getdata() {
        // The request sends method, code (carrier) and no (tracking number) as params, and
        // JsonCallback parses the body into JddResponse before onSuccess runs.
        OkGo.<JddResponse<LogisticsEntiy>>post("https://shop.example/api")
                .params("method", "order.logisticbyapi")
                .params("code", kuaidi)
                .params("no", nums)
                .execute(new JsonCallback<JddResponse<LogisticsEntiy>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<LogisticsEntiy>> response) {
                        // A null data leaves the list unchanged; otherwise setNewData replaces all
                        // rows with the nested info's data list.
                        if (response.body().data != null) {
                            logadapter.setNewData(response.body().data.getInfo().getData());
                        }

                    }
                });
    }
}
