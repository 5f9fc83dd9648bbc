/*
 * Account tab screen that shows the signed-in user's profile, balances, level badge, invite code
 * and order counts, or resets everything to a signed-out placeholder. Whenever `onResume`,
 * pull-to-refresh or `getData` finds the user logged in, it calls `getUserInfo`. On a successful
 * status, `getUserInfo` fills the header and then chains `getInvitecode` and `getOrder`. Each of
 * these is a separate POST to the same API endpoint, selected by its `method` parameter and
 * carrying the token. The `entity` and `invitecodeStr` fields hold the last fetched data, which
 * later clicks read. Customer-service clicks fetch the shop configuration and show its QR code in
 * a dialog.
 */
package com.velrenia.fnyx.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.CustomDialog;
import com.kongzue.dialogx.interfaces.OnBindView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.liteav.login.model.ProfileManager;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.IndexOrderEntity;
import com.velrenia.fnyx.entity.MineMenuEtnity;
import com.velrenia.fnyx.entity.MyInviteEntity;
import com.velrenia.fnyx.entity.SettingEntity;
import com.velrenia.fnyx.entity.UserInfoEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.network.JsonCallback2;
import com.velrenia.fnyx.ui.BFragment;
import com.velrenia.fnyx.ui.activity.AddressMangerActivity;
import com.velrenia.fnyx.ui.activity.AfterSalseOrderActivity;
import com.velrenia.fnyx.ui.activity.AreaCenterActivity;
import com.velrenia.fnyx.ui.activity.BalanceActivity;
import com.velrenia.fnyx.ui.activity.CollectActivity;
import com.velrenia.fnyx.ui.activity.EditWeChatActivity;
import com.velrenia.fnyx.ui.activity.FootprintActivity;
import com.velrenia.fnyx.ui.activity.IntegralActivity;
import com.velrenia.fnyx.ui.activity.InvitationActivity;
import com.velrenia.fnyx.ui.activity.MineActivity;
import com.velrenia.fnyx.ui.activity.MySeedActivity;
import com.velrenia.fnyx.ui.activity.MyVipActivity;
import com.velrenia.fnyx.ui.activity.OrderActivity;
import com.velrenia.fnyx.ui.activity.SettingActivity;
import com.velrenia.fnyx.ui.activity.SourceActivity;
import com.velrenia.fnyx.ui.activity.TeamActivity;
import com.velrenia.fnyx.utilss.SpUtils;

import java.util.ArrayList;
import java.util.List;

import org.raphets.roundimageview.RoundImageView;

@Layout(R.layout.fragment_main4)
public class Main4Fragment extends BFragment {


    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.mineBalancetv)
    TextView mineBalancetv;
    @BindView(R.id.mineIntegraltv)
    TextView mineIntegraltv;
    @BindView(R.id.mineSeedtv)
    TextView mineSeedtv;
    @BindView(R.id.mineTeam)
    TextView mineTeam;
    @BindView(R.id.order1)
    TextView order1;
    @BindView(R.id.order2)
    TextView order2;
    @BindView(R.id.order3)
    TextView order3;
    @BindView(R.id.order4)
    TextView order4;
    @BindView(R.id.order5)
    TextView order5;
    @BindView(R.id.headImg)
    RoundImageView headImg;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.invitecode)
    TextView invitecode;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.allOrder)
    TextView allOrder;
    @BindView(R.id.ordernum1)
    TextView ordernum1;
    @BindView(R.id.ordernum2)
    TextView ordernum2;
    @BindView(R.id.ordernum3)
    TextView ordernum3;
    @BindView(R.id.ordernum4)
    TextView ordernum4;
    @BindView(R.id.ordernum5)
    TextView ordernum5;
    @BindView(R.id.copyLine)
    LinearLayout copyLine;
    @BindView(R.id.userLevel)
    TextView userLevel;
    /**
     * Starts as an empty object, so the edit-WeChat click reads from it even before any fetch
     * succeeds. Every successful user-info response replaces it with the server data.
     */
    private UserInfoEntity entity = new UserInfoEntity();
    private List<MineMenuEtnity> list = new ArrayList<>();
    @BindView(R.id.userid)
    ImageView userid;
    @BindView(R.id.editWx)
    TextView editWx;
    @BindView(R.id.mineBalance)
    LinearLayout mineBalance;
    @BindView(R.id.levelBg)
    RelativeLayout levelBg;
    @BindView(R.id.levelbtn)
    TextView levelbtn;
    @BindView(R.id.levelUp)
    RelativeLayout levelUp;
    @BindView(R.id.orderLine)
    LinearLayout orderLine;
    private SettingEntity settingEntity;
    @BindView(R.id.relahigh)
    RelativeLayout relahigh;
    /**
     * Set only in `getInvitecode` on a successful response, in the same step that makes `copyLine`
     * visible. The copy click then hands this value to the clipboard.
     */
    private String invitecodeStr;

    @Override
    public void initView() {

        // The logged-out branch resets fewer views than `onResume` and calls `finishRefresh` at
        // once. The logged-in branch leaves the spinner running until `getUserInfo`'s `onSuccess`
        // stops it.
        smart.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (getLoginIndex() == false) {
                    name.setText("请登录");
                    level.setText("");
                    mineBalancetv.setText("0.00");
                    mineIntegraltv.setText("0.00");
                    mineSeedtv.setText("0.00");
                    levelBg.setVisibility(View.GONE);
                    levelUp.setVisibility(View.GONE);
                    smart.finishRefresh();
                } else {
                    getUserInfo();
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Login is re-checked every time the fragment resumes, so a logout made elsewhere clears
        // the header on return.
        if (getLoginIndex() == false) {
            name.setText("请登录");
            level.setText("");
            userLevel.setVisibility(View.GONE);
            mineBalancetv.setText("0.00");
            mineIntegraltv.setText("0.00");
            mineSeedtv.setText("0.00");
            Glide.with(me).clear(headImg);
            userid.setVisibility(View.GONE);
            levelBg.setVisibility(View.GONE);
            levelUp.setVisibility(View.GONE);
            copyLine.setVisibility(View.INVISIBLE);
            editWx.setVisibility(View.GONE);
            mineBalance.setVisibility(View.GONE);
            // This cast requires `orderLine`'s parent to be a `RelativeLayout`. The top margin is
            // zeroed because `levelBg` is hidden here; otherwise the row would keep the 40dp
            // offset that `getUserInfo` adds when an agent area exists.
            RelativeLayout.LayoutParams orderParams = (RelativeLayout.LayoutParams) orderLine.getLayoutParams();
            orderParams.setMargins(0, 0, 0, 0);
            levelBg.setVisibility(View.GONE);
            orderLine.setLayoutParams(orderParams);
        } else {
            getUserInfo();
        }
    }


    /**
     * Nothing loads here; all data fetching starts from `onResume`, pull-to-refresh or `getData`.
     */
    @Override
    public void initData() {

    }


    @Override
    public void setEvent() {

    }

    /**
     * One handler for every tappable item, active only when `getLogin()` returns true. Order
     * entries map to the `status` extra as follows: all orders → 0, order1 → 1, order4 → 2, order2
     * → 3, order3 → 4. order5 opens after-sales instead. For example, tapping order3 starts
     * `OrderActivity` with status 4.
     */
    @OnClick({R.id.mineSource, R.id.level, R.id.shareImg, R.id.mineAddress, R.id.mineTeam, R.id.allOrder, R.id.order1, R.id.order2, R.id.order3, R.id.order4, R.id.order5, R.id.mineBalance, R.id.mineKefu, R.id.mineIntegral, R.id.mineSeed, R.id.mineSetting, R.id.mineCollect, R.id.mineFoot, R.id.editWx, R.id.headImg, R.id.copyLine, R.id.levelbtn, R.id.userLevel, R.id.userid, R.id.mineKefu2, R.id.levelUp})
    public void onViewClicked(View view) {
        if (getLogin()) {
            switch (view.getId()) {
                case R.id.mineKefu:
                case R.id.mineKefu2:
                    getDefultSetting();
                    break;
                case R.id.mineAddress:
                    jump(AddressMangerActivity.class);
                    break;
                case R.id.order1:
                    jump(OrderActivity.class, new JumpParameter().put("status", 1));
                    break;
                case R.id.order2:
                    jump(OrderActivity.class, new JumpParameter().put("status", 3));
                    break;
                case R.id.order3:
                    jump(OrderActivity.class, new JumpParameter().put("status", 4));
                    break;
                case R.id.order4:
                    jump(OrderActivity.class, new JumpParameter().put("status", 2));
                    break;
                case R.id.order5:
                    jump(AfterSalseOrderActivity.class);
                    break;
                case R.id.allOrder:
                    jump(OrderActivity.class, new JumpParameter().put("status", 0));
                    break;
                case R.id.mineSetting:
                    jump(SettingActivity.class);
                    break;
                case R.id.mineIntegral:
                    jump(IntegralActivity.class);
                    break;
                case R.id.mineSeed:
                    jump(MySeedActivity.class);
                    break;
                case R.id.mineTeam:
                    jump(TeamActivity.class);
                    break;
                case R.id.shareImg:
                    jump(InvitationActivity.class);
                    break;
                case R.id.mineCollect:
                    jump(CollectActivity.class);
                    break;
                case R.id.mineFoot:
                    jump(FootprintActivity.class);
                    break;
                case R.id.editWx:
                    // Passes the WeChat number from the most recently fetched `entity` so the edit
                    // screen can prefill it.
                    jump(EditWeChatActivity.class, new JumpParameter().put("wx", entity.getWx_num()));
                    break;
                case R.id.headImg:
                    jump(MineActivity.class);
                    break;
                case R.id.copyLine:
                    // The toast is shown right after `copy` returns, with no check of the value
                    // copied.
                    copy(invitecodeStr);
                    toast("复制成功");
                    break;
                case R.id.levelbtn:
                    jump(AreaCenterActivity.class);
                    break;
                case R.id.mineBalance:
                    jump(BalanceActivity.class);
                    break;
                // Listed in `@OnClick` but deliberately has no action.
                case R.id.level:
                    break;
                case R.id.userLevel:
                // The text badge, the icon badge and the level-up row all open the VIP screen;
                // which badge is visible depends on `level_id`.
                case R.id.userid:
                    jump(MyVipActivity.class);
                    break;
                case R.id.levelUp:
                    jump(MyVipActivity.class);
                    break;
                case R.id.mineSource:
                    jump(SourceActivity.class);
                    break;
            }
        }
    }

    /**
     * Requests method `user.myinvite`. When `status` is false, nothing changes, so `copyLine`
     * keeps whatever visibility it had. The code is concatenated onto an empty string so a string
     * is stored whatever type `getCode` returns.
     */
    private void getInvitecode() {
        OkGo.<JddResponse<MyInviteEntity>>post("https://shop.example/api")
                .params("method", "user.myinvite")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<MyInviteEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<MyInviteEntity>> response) {

                if (response.body().status) {
                    copyLine.setVisibility(View.VISIBLE);
                    invitecodeStr = "" + response.body().data.getCode();
                    invitecode.setText("邀请口令：" + response.body().data.getCode());
                }
            }
        });
    }

    /**
     * Central loader for the logged-in header, called from refresh, resume and `getData`. It uses
     * `JsonCallback2`, whereas the follow-up requests use `JsonCallback`.
     */
    private void getUserInfo() {
        OkGo.<JddResponse<UserInfoEntity>>post("https://shop.example/api")
                .params("method", "user.info")
                .params("token", getToken())
                .execute(new JsonCallback2<JddResponse<UserInfoEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                // Called before the status check, so the pull-to-refresh spinner stops whenever
                // `onSuccess` runs, even if the server reports failure.
                smart.finishRefresh();
                if (response.body().status) {
                    entity = response.body().data;
                    Glide.with(me).load(entity.getAvatar()).into(headImg);
                    // The displayed name is the nickname followed by the id. For example, nickname
                    // "Ann" with id 42 becomes "Ann （用户ID：42）".
                    name.setText(entity.getNickname() + " （用户ID：" + entity.getId() + "）");
                    mineIntegraltv.setText(getPoint(entity.getPoint()));
                    mineBalancetv.setText("" + entity.getBalance());
                    mineSeedtv.setText("" + entity.getZhong());
                    editWx.setVisibility(View.VISIBLE);
                    // Only a value of exactly 1 shows the balance entry; any other value hides it.
                    if (response.body().data.getOpen_balance() == 1) {
                        mineBalance.setVisibility(View.VISIBLE);
                    } else {

                        mineBalance.setVisibility(View.GONE);
                    }
                    // Level 0 shows the text badge and hides the icon. Any other level hides the
                    // text and loads `grade_icon` into `userid`. `levelUp` is hidden in both
                    // branches.
                    if (entity.getLevel_id() == 0) {
                        userLevel.setVisibility(View.VISIBLE);
                        userLevel.setText("粉丝用户");
                        userid.setVisibility(View.GONE);
                        levelUp.setVisibility(View.GONE);
                    } else {
                        userLevel.setVisibility(View.GONE);
                        userid.setVisibility(View.VISIBLE);
                        Glide.with(me).load(entity.getGrade_icon()).into(userid);
                        levelUp.setVisibility(View.GONE);
                    }
                    // Pushes the nickname and avatar to `ProfileManager`. Both callbacks are
                    // empty, so the result of that update has no effect on this screen.
                    ProfileManager.getInstance().setNicknameAndAvatar(response.body().data.getNickname(), response.body().data.getAvatar(), new ProfileManager.ActionCallback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onFailed(int code, String desc) {

                        }
                    });
                    // Persists the level id through `SpUtils` so it can be read outside this
                    // response.
                    SpUtils.setLevel(me, entity.getLevel_id());
                    level.setText("运营中心");
                    // Registers the user id as the JPush alias; the 2 is the sequence number that
                    // JPush echoes back in its alias result callback.
                    JPushInterface.setAlias(me, 2, entity.getId() + "");
                    // When `isNull` reports no agent area, the banner is hidden and the order row
                    // sits flush. Otherwise the area name is shown on `levelbtn` and the order row
                    // is pushed down 40dp, converted by `dip2px`, so it clears the banner.
                    if (isNull(entity.getAgent_area())) {
                        RelativeLayout.LayoutParams orderParams = (RelativeLayout.LayoutParams) orderLine.getLayoutParams();
                        orderParams.setMargins(0, 0, 0, 0);
                        levelBg.setVisibility(View.GONE);
                        orderLine.setLayoutParams(orderParams);
                    } else {
                        levelBg.setVisibility(View.VISIBLE);
                        levelbtn.setText(entity.getAgent_area());
                        RelativeLayout.LayoutParams orderParams = (RelativeLayout.LayoutParams) orderLine.getLayoutParams();
                        orderParams.setMargins(0, dip2px(40), 0, 0);
                        orderLine.setLayoutParams(orderParams);

                    }
                    // Both follow-up requests are sent only after a successful user-info response.
                    // They start together and may finish in either order, which is safe because
                    // they update separate views.
                    getInvitecode();
                    getOrder();
                }
            }
        });
    }

    /**
     * Requests method `order.getorderstatusnum` with ids "1,2,3,4" and `isAfterSale` true. The
     * response fills five count badges: four order states plus the after-sales count.
     */
    private void getOrder() {
        OkGo.<JddResponse<IndexOrderEntity>>post("https://shop.example/api")
                .params("method", "order.getorderstatusnum")
                .params("ids", "1,2,3,4")
                .params("token", getToken())
                .params("isAfterSale", true)
                .execute(new JsonCallback<JddResponse<IndexOrderEntity>>(me, 1) {
                                @Override
                                public void onSuccess(Response<JddResponse<IndexOrderEntity>> response) {
                                    // The text is always set, but visibility is only ever switched
                                    // to `VISIBLE` for non-zero counts. No branch here hides a
                                    // badge, so its hidden state comes from the layout. For
                                    // example, `order2` = 3 shows "3" on `ordernum2` and reveals
                                    // it.
                                    ordernum1.setText("" + response.body().data.getOrder1());
                                    ordernum2.setText("" + response.body().data.getOrder2());
                                    ordernum3.setText("" + response.body().data.getOrder3());
                                    ordernum4.setText("" + response.body().data.getOrder4());
                                    ordernum5.setText("" + response.body().data.getIsAfterSale());
                                    if (response.body().data.getOrder1() != 0) {
                                        ordernum1.setVisibility(View.VISIBLE);
                                    }
                                    if (response.body().data.getOrder2() != 0) {

                                        ordernum2.setVisibility(View.VISIBLE);
                                    }
                                    if (response.body().data.getOrder3() != 0) {

                                        ordernum3.setVisibility(View.VISIBLE);
                                    }
                                    if (response.body().data.getOrder4() != 0) {

                                        ordernum4.setVisibility(View.VISIBLE);
                                    }
                                    if (response.body().data.getIsAfterSale() != 0) {

                                        ordernum5.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
        );
    }

    /**
     * Fetches the shop configuration as a raw string on every customer-service tap and parses it
     * with Gson into a local `SettingEntity`, which shadows the field of the same name. Only
     * `kefu_wx_img` is used, as the QR image URL.
     */
    private void getDefultSetting() {
        OkGo.<String>get("https://shop.example/api/common/jshopconf")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        SettingEntity settingEntity = new Gson().fromJson(response.body(), SettingEntity.class);
                        setImDialog(settingEntity.getKefu_wx_img());
                    }
                });
    }

    /**
     * Builds a centred `CustomDialog` from `dialog_qrcode` over a `black60` mask. Glide loads
     * `qrCode` into the `code` image, and the `close` icon dismisses the dialog. A new dialog is
     * created on every call.
     */
    public void setImDialog(String qrCode) {

        new CustomDialog(new OnBindView<CustomDialog>(R.layout.dialog_qrcode) {
            @Override
            public void onBind(CustomDialog dialog, View v) {
                ImageView close = v.findViewById(R.id.close);
                ImageView code = v.findViewById(R.id.code);
                Glide.with(me).load(qrCode).into(code);
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setAlign(CustomDialog.ALIGN.CENTER).setMaskColor(getColorS(R.color.black60)).show();

    }

    /**
     * Public entry with the same logged-out reset as `onResume`; it also clears the invite text
     * but does not re-hide `levelBg` a second time. Any exception thrown inside is caught and
     * dropped, so the caller gets no sign that the reset or the fetch failed to start.
     */
    public void getData() {
        try {
            if (getLoginIndex() == false) {
                name.setText("请登录");
                level.setText("");
                mineBalancetv.setText("0.00");
                mineIntegraltv.setText("0.00");
                mineSeedtv.setText("0.00");
                Glide.with(me).clear(headImg);
                invitecode.setText("");
                userid.setVisibility(View.GONE);

                levelBg.setVisibility(View.GONE);
                levelUp.setVisibility(View.GONE);
                copyLine.setVisibility(View.INVISIBLE);
                userLevel.setVisibility(View.GONE);
                editWx.setVisibility(View.GONE);
                mineBalance.setVisibility(View.GONE);
                RelativeLayout.LayoutParams orderParams = (RelativeLayout.LayoutParams) orderLine.getLayoutParams();
                orderParams.setMargins(0, 0, 0, 0);
                orderLine.setLayoutParams(orderParams);
            } else {
                getUserInfo();
            }
        } catch (Exception e) {
        }
    }


}
