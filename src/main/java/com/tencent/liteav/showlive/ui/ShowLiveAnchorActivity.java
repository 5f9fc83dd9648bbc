/*
 * Runs the anchor side of a live room. onCreate starts the camera preview and registers a
 * signaling listener, then asks the server to open the room. Only a true status starts pushing to
 * the stream URL built from the user's own id; otherwise the screen closes. Goods are fetched into
 * a panel and added through SelectGoodsActivity. PK invites go out and come in over IM signaling
 * and end with the other anchor's stream playing in a second view. Closing asks for confirmation
 * before the server is told to stop, and onDestroy removes the listener and stops push, camera and
 * PK playback.
 */
package com.tencent.liteav.showlive.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMSignalingListener;
import com.tencent.live2.V2TXLivePlayer;
import com.tencent.live2.V2TXLivePusher;
import com.tencent.liteav.basic.UserModel;
import com.tencent.liteav.basic.UserModelManager;
import com.tencent.liteav.showlive.R;
import com.tencent.liteav.showlive.model.services.room.bean.LiveInfo;
import com.tencent.liteav.showlive.model.services.room.bean.MyGoodsInfo;
import com.tencent.liteav.showlive.network.HttpUrls;
import com.tencent.liteav.showlive.network.JddResponse;
import com.tencent.liteav.showlive.network.JsonCallback;
import com.tencent.liteav.showlive.ui.adapter.MyGoodsAdapter;
import com.tencent.liteav.showlive.ui.dialog.ConfirmDialog;
import com.tencent.liteav.showlive.ui.dialog.PkMsgDialog;
import com.tencent.liteav.showlive.ui.dialog.PkMsgNewDialog;
import com.tencent.liteav.showlive.ui.utils.Utils;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.velrenia.fnyx.ui.live.SelectGoodsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 主播端：开播推流，直播间商品与加商品，主播 PK，结束直播
 */
public class ShowLiveAnchorActivity extends AppCompatActivity {

    /**
     * Timeout passed with each outgoing invite; when it runs out, onInvitationTimeout reports the
     * unanswered invite.
     */
    private static final int PK_TIMEOUT = 30;
    /**
     * The anchor's own IM user id, used as the room name on the server, as the stream path and as
     * the id other anchors invite.
     */
    private String roomName;
    private V2TXLivePusher pusher;
    private V2TXLivePlayer pkPlayer;
    private TXCloudVideoView pkView;
    private View goodsPanel;
    private MyGoodsAdapter goodsAdapter;
    /**
     * Created on the first invite and reused, shown while waiting for an answer to inviteId.
     */
    private PkMsgNewDialog waitDialog;
    /**
     * Id of the latest outgoing invite. Signaling callbacks for any other id are ignored, so only
     * the newest invite closes the wait dialog.
     */
    private String inviteId;

    /**
     * Handles both directions of PK signaling: an incoming invite shows an accept or reject
     * dialog, and replies to our own invite close the wait dialog.
     */
    private final V2TIMSignalingListener signalingListener = new V2TIMSignalingListener() {
        @Override
        public void onReceiveNewInvitation(final String id, final String inviter, String groupID, List<String> inviteeList, String data) {
            // The payload is a JSON array of name and then avatar, as invitePk builds it, so
            // from[0] and from[1] fill the dialog.
            String[] from = GsonUtils.fromJson(data, String[].class);
            PkMsgDialog dialog = new PkMsgDialog(ShowLiveAnchorActivity.this);
            dialog.setData(from[0], from[1], "邀请你进行PK");
            dialog.setListener(new PkMsgDialog.OnbtnClickListener() {
                @Override
                public void buttons(boolean isConfirm) {
                    // Accept and reject share one callback that only shows errors as a toast.
                    V2TIMCallback callback = new V2TIMCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(int code, String desc) {
                            toast(desc);
                        }
                    };
                    if (isConfirm) {
                        // Playback of the inviter's stream starts right after accept is sent,
                        // without waiting for the accept callback.
                        V2TIMManager.getInstance().getSignalingManager().accept(id, null, callback);
                        startPk(inviter);
                    } else {
                        V2TIMManager.getInstance().getSignalingManager().reject(id, null, callback);
                    }
                }
            });
            dialog.show();
        }

        @Override
        public void onInviteeAccepted(String id, String invitee, String data) {
            // Only the invite sent from this screen counts. The inviter then plays the invitee's
            // stream, just as the invitee plays the inviter's after accepting, so both sides see
            // each other.
            if (id.equals(inviteId)) {
                waitDialog.dismiss();
                startPk(invitee);
            }
        }

        @Override
        public void onInviteeRejected(String id, String invitee, String data) {
            if (id.equals(inviteId)) {
                waitDialog.dismiss();
                toast("对方拒绝了PK");
            }
        }

        @Override
        public void onInvitationTimeout(String id, List<String> inviteeList) {
            if (id.equals(inviteId)) {
                waitDialog.dismiss();
                toast("对方未响应PK邀请");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while streaming.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        Utils.initStatusBar(this);
        setContentView(R.layout.showlive_activity_anchor);
        // The room name comes from the IM user id, so the IM login has to happen before this
        // screen opens.
        roomName = TUILogin.getUserId();
        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.room_title)).setText(title);
        pusher = new V2TXLivePusher(this);
        pusher.setRenderView(findViewById(R.id.video_view));
        // The camera preview starts at once, but pushing waits for the server to confirm the room
        // below.
        pusher.startCamera(true);
        pkView = findViewById(R.id.pk_view);
        goodsPanel = findViewById(R.id.goods_panel);
        // The adapter starts with no data; loadGoods fills it.
        goodsAdapter = new MyGoodsAdapter(R.layout.item_mygoods, null);
        RecyclerView goodsList = findViewById(R.id.goods_list);
        goodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsList.setAdapter(goodsAdapter);
        // One listener dispatches every button by view id, and the loop below attaches it to each
        // id in the array.
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.btn_goods) {
                    loadGoods();
                } else if (id == R.id.goods_close) {
                    goodsPanel.setVisibility(View.GONE);
                } else if (id == R.id.goods_add) {
                    addGoods();
                } else if (id == R.id.btn_pk) {
                    choosePk();
                } else if (id == R.id.btn_close) {
                    confirmStop();
                }
            }
        };
        for (int id : new int[]{R.id.btn_goods, R.id.goods_close, R.id.goods_add, R.id.btn_pk, R.id.btn_close}) {
            findViewById(id).setOnClickListener(click);
        }
        // Registered before the start-live request so invites can arrive as soon as the screen is
        // up; onDestroy removes it.
        V2TIMManager.getInstance().getSignalingManager().addSignalingListener(signalingListener);

        // Opens the room on the server with the title, cover and goods ids from the prepare
        // screen's intent, plus the stored app token.
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.STARTLIVE)
                .params("room_name", roomName)
                .params("title", title)
                .params("cover", getIntent().getStringExtra("cover"))
                .params("goods_ids", getIntent().getStringExtra("goodsID"))
                .params("token", token())
                .execute(new JsonCallback<JddResponse>() {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        toast(response.body().msg);
                        // A false status shows the server message and closes the screen, so no
                        // stream is pushed for a room that did not open.
                        if (!response.body().status) {
                            finish();
                            return;
                        }
                        ((TextView) findViewById(R.id.room_id)).setText("房间号：" + response.body().data);
                        // Pushing starts only once the room exists, to
                        // HttpUrls.URLS/live/<roomName>; audiences play the same path with .flv
                        // added.
                        pusher.startPush(streamUrl(roomName));
                    }
                });
    }

    private String token() {
        // Reads "apptoken" from the shared preferences; every server call on this screen sends it.
        return SPUtils.getInstance("per_profile_manager").getString("apptoken");
    }

    /**
     * For roomName "u1" this gives HttpUrls.URLS + "/live/u1", used both to push and to play a PK
     * peer.
     */
    private String streamUrl(String room) {
        return HttpUrls.URLS + "/live/" + room;
    }

    private void toast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private void loadGoods() {
        OkGo.<JddResponse<List<MyGoodsInfo>>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.MYGOODS)
                .params("room_name", roomName)
                .params("token", token())
                .execute(new JsonCallback<JddResponse<List<MyGoodsInfo>>>() {
                    @Override
                    public void onSuccess(Response<JddResponse<List<MyGoodsInfo>>> response) {
                        // On a false status the panel stays as it was and only the message is
                        // shown.
                        if (!response.body().status) {
                            toast(response.body().msg);
                            return;
                        }
                        // setNewData replaces the whole list, so a reload after adding goods shows
                        // the server's current set.
                        goodsAdapter.setNewData(response.body().data);
                        goodsPanel.setVisibility(View.VISIBLE);
                    }
                });
    }

    private void addGoods() {
        // Builds a comma list of the ids already shown: ids 3, 8 and 12 give "3,8,12", and an
        // empty panel gives an empty string.
        StringBuilder ids = new StringBuilder();
        for (MyGoodsInfo info : goodsAdapter.getData()) {
            ids.append(ids.length() == 0 ? "" : ",").append(info.getId());
        }
        Bundle bundle = new Bundle();
        bundle.putString("id", ids.toString());
        Intent intent = new Intent(this, SelectGoodsActivity.class);
        intent.putExtra("type", 2);
        intent.putExtras(bundle);
        // Request code 30 is matched in onActivityResult.
        startActivityForResult(intent, 30);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list reloads whatever the result code is, so a cancelled selection also fetches it
        // again.
        if (requestCode == 30) {
            loadGoods();
        }
    }

    private void choosePk() {
        // Fetches only the first 30 live rooms with an empty name filter, so rooms beyond that
        // page are not offered for PK.
        OkGo.<JddResponse<LiveInfo>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.LIVELIST)
                .params("page", 1)
                .params("limit", 30)
                .params("token", token())
                .params("name", "")
                .execute(new JsonCallback<JddResponse<LiveInfo>>() {
                    @Override
                    public void onSuccess(Response<JddResponse<LiveInfo>> response) {
                        if (!response.body().status) {
                            toast(response.body().msg);
                            return;
                        }
                        final List<LiveInfo.ListBean> others = new ArrayList<>();
                        for (LiveInfo.ListBean room : response.body().data.getList()) {
                            // Drops this anchor's own room so it cannot invite itself.
                            if (!room.getRoom_name().equals(roomName)) {
                                others.add(room);
                            }
                        }
                        if (others.isEmpty()) {
                            toast("暂无其他主播在直播");
                            return;
                        }
                        String[] names = new String[others.size()];
                        for (int i = 0; i < names.length; i++) {
                            names[i] = others.get(i).getNickname();
                        }
                        // Menu entries are in the same order as others, so index maps straight
                        // back to the chosen room.
                        BottomMenu.show(names, new OnMenuItemClickListener() {
                            @Override
                            public boolean onClick(Object dialog, CharSequence text, int index) {
                                invitePk(others.get(index));
                                return false;
                            }
                        });
                    }
                });
    }

    private void invitePk(LiveInfo.ListBean room) {
        UserModel me = UserModelManager.getInstance().getUserModel();
        // The payload is [userName, userAvatar] as JSON, which the receiving side reads back as
        // from[0] and from[1].
        String data = GsonUtils.toJson(new String[]{me.userName, me.userAvatar});
        // The other room's name is used as the invitee id, matching how this screen takes its own
        // room name from the IM user id.
        inviteId = V2TIMManager.getInstance().getSignalingManager().invite(room.getRoom_name(), data, PK_TIMEOUT, new V2TIMCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String desc) {
                toast(desc);
            }
        });
        // When invite returns null, no wait dialog is shown and inviteId stays null, so no
        // signaling callback matches it.
        if (inviteId == null) {
            return;
        }
        if (waitDialog == null) {
            waitDialog = new PkMsgNewDialog(this);
        }
        waitDialog.setData(room.getNickname(), room.getAvatar(), 2);
        waitDialog.show();
    }

    /**
     * Shows the PK view and plays the other anchor's stream. The player is created once and
     * reused, so a later PK only changes the URL.
     */
    private void startPk(String otherRoom) {
        pkView.setVisibility(View.VISIBLE);
        if (pkPlayer == null) {
            pkPlayer = new V2TXLivePlayer(this);
            pkPlayer.setRenderView(pkView);
        }
        pkPlayer.startPlay(streamUrl(otherRoom));
    }

    private void confirmStop() {
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setData("提示", "确定要结束直播吗？");
        dialog.setBtn("结束直播", "取消");
        dialog.setListener(new ConfirmDialog.OnbtnClickListener() {
            @Override
            public void buttons(boolean isConfirm) {
                if (isConfirm) {
                    stopLive();
                }
            }
        });
        dialog.show();
    }

    /**
     * The server must confirm the stop: only a true status closes the screen, and otherwise the
     * anchor stays live with the message shown.
     */
    private void stopLive() {
        OkGo.<JddResponse>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.STOPLIVE)
                .params("room_name", roomName)
                .params("token", token())
                .execute(new JsonCallback<JddResponse>() {
                    @Override
                    public void onSuccess(Response<JddResponse> response) {
                        toast(response.body().msg);
                        if (response.body().status) {
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back does not close directly; it goes through the same confirm-and-stop path as the
        // close button.
        confirmStop();
    }

    @Override
    protected void onDestroy() {
        // The listener is removed first so no new invite opens a dialog on a finishing screen;
        // push and camera then stop.
        V2TIMManager.getInstance().getSignalingManager().removeSignalingListener(signalingListener);
        pusher.stopPush();
        pusher.stopCamera();
        // The PK player exists only if a PK was started.
        if (pkPlayer != null) {
            pkPlayer.stopPlay();
        }
        super.onDestroy();
    }
}
