/*
 * Plays a chosen anchor's stream and offers two actions on it: a goods dialog loaded from the
 * server and a report panel. The room's details arrive in the intent, and pusher_id serves as the
 * room name in every request and as the stream path. Report reasons are a fixed list in a
 * three-column grid where a tap selects one reason. Submitting sends the selected text with the
 * stored app token, and onDestroy stops playback.
 */
package com.tencent.liteav.showlive.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.liteav.showlive.R;
import com.tencent.liteav.showlive.model.services.room.bean.MyGoodsInfo;
import com.tencent.liteav.showlive.model.services.room.bean.ReportInfo;
import com.tencent.liteav.showlive.network.HttpUrls;
import com.tencent.liteav.showlive.network.JddResponse;
import com.tencent.liteav.showlive.network.JsonCallback;
import com.tencent.liteav.showlive.ui.adapter.ReportAdapter;
import com.tencent.liteav.showlive.ui.dialog.AllGoodsDialog;
import com.tencent.liteav.showlive.ui.utils.Utils;
import com.velrenia.fnyx.ui.activity.GoodsDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 观众端：看主播的直播，看直播间商品，举报直播间
 */
public class ShowLiveAudienceActivity extends AppCompatActivity {

    /**
     * Fixed report reasons; the chosen text is sent to the server unchanged.
     */
    private static final String[] REASONS = {"色情低俗", "政治敏感", "违法犯罪", "虚假宣传", "侮辱谩骂", "其他"};
    /**
     * The anchor's room name, used for the stream path and for the goods and report requests.
     */
    private String pusherId;
    private V2TXLivePlayer player;
    private View reportPanel;
    private ReportAdapter reportAdapter;
    private AllGoodsDialog goodsDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Utils.initStatusBar(this);
        setContentView(R.layout.showlive_audience_view);
        Intent intent = getIntent();
        pusherId = intent.getStringExtra("pusher_id");
        ((TextView) findViewById(R.id.room_title)).setText(intent.getStringExtra("room_title"));
        ((TextView) findViewById(R.id.anchor_name)).setText(intent.getStringExtra("pusher_name"));
        Glide.with(this).load(intent.getStringExtra("cover_pic")).into((ImageView) findViewById(R.id.cover));
        player = new V2TXLivePlayer(this);
        player.setRenderView(findViewById(R.id.video_view));
        // For pusher_id "u1" this plays HttpUrls.URLS + "/live/u1.flv", the anchor's push path
        // with .flv appended.
        player.startPlay(HttpUrls.URLS + "/live/" + pusherId + ".flv");

        reportPanel = findViewById(R.id.report_panel);
        // Each reason gets its own ReportInfo with selection off, so nothing is selected until the
        // first tap.
        List<ReportInfo> reasons = new ArrayList<>();
        for (String r : REASONS) {
            reasons.add(new ReportInfo(r));
        }
        reportAdapter = new ReportAdapter(R.layout.item_report, reasons);
        RecyclerView reportList = findViewById(R.id.report_list);
        reportList.setLayoutManager(new GridLayoutManager(this, 3));
        reportList.setAdapter(reportAdapter);
        reportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sets only the tapped row and clears the rest, giving a single choice; the full
                // refresh then redraws every row's state.
                for (int i = 0; i < reportAdapter.getData().size(); i++) {
                    reportAdapter.getData().get(i).setSelect(i == position);
                }
                reportAdapter.notifyDataSetChanged();
            }
        });

        // One listener dispatches the close, goods, report, cancel and submit buttons by view id.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.btn_close) {
                    finish();
                } else if (id == R.id.btn_goods) {
                    showGoods();
                } else if (id == R.id.btn_report) {
                    // Reopening the panel keeps any earlier selection.
                    reportPanel.setVisibility(View.VISIBLE);
                } else if (id == R.id.report_cancel) {
                    reportPanel.setVisibility(View.GONE);
                } else if (id == R.id.report_submit) {
                    report();
                }
            }
        };
        for (int id : new int[]{R.id.btn_close, R.id.btn_goods, R.id.btn_report, R.id.report_cancel, R.id.report_submit}) {
            findViewById(id).setOnClickListener(click);
        }
    }

    /**
     * The same stored app token the anchor screen and room list send.
     */
    private String token() {
        return SPUtils.getInstance("per_profile_manager").getString("apptoken");
    }

    private void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void showGoods() {
        // Each tap fetches the room's goods again, so the dialog shows the server's current list.
        OkGo.<JddResponse<List<MyGoodsInfo>>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.LIVEGOODSLIST)
                .params("room_name", pusherId)
                .params("token", token())
                .execute(new JsonCallback<JddResponse<List<MyGoodsInfo>>>() {
                    @Override
                    public void onSuccess(Response<JddResponse<List<MyGoodsInfo>>> response) {
                        if (!response.body().status) {
                            toast(response.body().msg);
                            return;
                        }
                        // The dialog and its listener are made on the first successful load and
                        // reused; later loads only swap its data.
                        if (goodsDialog == null) {
                            goodsDialog = new AllGoodsDialog(ShowLiveAudienceActivity.this);
                            goodsDialog.setListener(new AllGoodsDialog.OnbtnClickListener() {
                                @Override
                                public void buttons(int id, int type) {
                                    // Tapping goods in the dialog opens the detail screen with the
                                    // id and type the dialog reports.
                                    Intent intent = new Intent(ShowLiveAudienceActivity.this, GoodsDetailActivity.class);
                                    intent.putExtra("id", id);
                                    intent.putExtra("type", type);
                                    startActivity(intent);
                                }
                            });
                        }
                        goodsDialog.setData(response.body().data);
                        goodsDialog.show();
                    }
                });
    }

    private void report() {
        // Finds the selected reason; the tap handler leaves at most one selected, and with none
        // the request is not sent.
        String reason = null;
        for (ReportInfo info : reportAdapter.getData()) {
            if (info.isSelect()) {
                reason = info.getText();
            }
        }
        if (reason == null) {
            toast("请选择举报原因");
            return;
        }
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.LIVEREPORT)
                .params("room_name", pusherId)
                .params("reason", reason)
                .params("token", token())
                .execute(new JsonCallback<JddResponse>() {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        toast(response.body().msg);
                        // The panel closes only on a true status, so a failed report keeps the
                        // choice for another try.
                        if (response.body().status) {
                            reportPanel.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Stops playing the anchor's stream when the screen goes away.
        player.stopPlay();
        super.onDestroy();
    }
}
