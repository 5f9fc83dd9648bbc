/*
 * Shows a team summary screen. It displays the referrer's avatar and contact details, and the
 * member counts and averages the server returns for the user's team. Pull-to-refresh and load-more
 * both call getData, which posts "user.myteam" with the stored token and fills the text views.
 * setEvent starts the first load together with a "user.info" request. A click on the back view
 * closes the screen. A click on the zhiLine row opens TeamInviteListActivity.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.kongzue.baseframework.BaseActivity;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.TeamEntity;
import com.velrenia.fnyx.entity.TeamMemberListEntity;
import com.velrenia.fnyx.entity.UserInfoEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.TeamMemberAdapter;
import com.velrenia.fnyx.ui.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

@Layout(R.layout.activity_team2)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class TeamActivity extends BActivity {
    @BindView(R.id.img)
    CircleImageView img;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.userId)
    TextView userId;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.wechat)
    TextView wechat;
    @BindView(R.id.zhiSums)
    TextView zhiSums;
    @BindView(R.id.pelpleSum30)
    TextView pelpleSum30;
    @BindView(R.id.pelpleTeam30)
    TextView pelpleTeam30;
    @BindView(R.id.pelpleSum100)
    TextView pelpleSum100;
    @BindView(R.id.pelpleTeam100)
    TextView pelpleTeam100;
    @BindView(R.id.pelpleSum)
    TextView pelpleSum;
    @BindView(R.id.teamMonthTv)
    TextView teamMonthTv;
    @BindView(R.id.pelpleTeamMouth)
    TextView pelpleTeamMouth;
    @BindView(R.id.teamMonthLine)
    LinearLayout teamMonthLine;
    private TeamMemberAdapter adapter;
    private int page = 1;
    private int type = 1;
    private List<TeamMemberListEntity.ListBean> list = new ArrayList<>();


    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(me);
        adapter = new TeamMemberAdapter(R.layout.item_teammember, null);
        // Both gestures run the same request. Loading more reloads the same summary instead of a
        // next page.
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getData();
            }
        });
    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {
        getData();
        getUserInfo();
    }

    private void getUserInfo() {
        // Uses the same endpoint as getData, with a different method parameter. The level id is
        // read from the reply but not kept.
        OkGo.<JddResponse<UserInfoEntity>>post("https://app.example/api").params("method", "user.info").params("token", getToken()).execute(new JsonCallback<JddResponse<UserInfoEntity>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<UserInfoEntity>> response) {
                response.body().data.getLevel_id();
            }
        });
    }

    private void getData() {
        // getData only handles success through onSuccess. The refresh and load-more indicators are
        // stopped at the end of that method.
        OkGo.<JddResponse<TeamEntity>>post("https://app.example/api").params("method", "user.myteam").params("token", getToken()).execute(new JsonCallback<JddResponse<TeamEntity>>(me,1) {
            @Override
            public void onSuccess(Response<JddResponse<TeamEntity>> response) {
                // A null data body leaves the views as they were, but the indicators are still
                // stopped below.
                if (response.body().data != null) {
                    String wx = "";
                    // An empty WeChat number shows as "无" ("none"). Otherwise the server value is
                    // shown.
                    if (BaseActivity.isNull(response.body().data.getTui_info().getWx_num())) {
                        wx = "无";
                    } else {
                        wx = response.body().data.getTui_info().getWx_num();
                    }
                    // Falls back to the default head icon when the avatar fails to load.
                    Glide.with(me).load(response.body().data.getTui_info().getAvatar()).error(R.mipmap.icon_head).into(img);
                    userId.setText("会员ID：" + response.body().data.getTui_info().getUsername());
                    mobile.setText("手机号码：" + response.body().data.getTui_info().getMobile());
                    wechat.setText("微信账号：" + wx);
                    // Appending "" turns each server value into text. setText(int) would treat an
                    // int as a resource id.
                    pelpleSum30.setText(response.body().data.getThirty_team_count() + "");
                    pelpleTeam30.setText(response.body().data.getThirty_team_tuan_avg() + "");
                    pelpleSum100.setText(response.body().data.getHundred_team_count() + "");
                    pelpleTeam100.setText(response.body().data.getHundred_team_tuan_avg() + "");
                    zhiSums.setText(response.body().data.getZhi_count() + "");
                    pelpleSum.setText(response.body().data.getTeam_count() + "");

                    // The monthly team row is shown only when is_level_show equals 1. Any other
                    // value hides both its label and its line.
                    if (response.body().data.getIs_level_show() == 1) {
                        teamMonthTv.setVisibility(View.VISIBLE);
                        teamMonthLine.setVisibility(View.VISIBLE);
                        pelpleTeamMouth.setText(response.body().data.getHundred_team_tuan() + "");
                    }else{
                        teamMonthTv.setVisibility(View.GONE);
                        teamMonthLine.setVisibility(View.GONE);
                    }
                }
                // Both calls are made because the same callback serves refresh and load-more. This
                // way whichever spinner is running stops.
                smart.finishRefresh();
                smart.finishLoadMore();

            }
        });
    }

    @OnClick({R.id.back, R.id.zhiLine})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.zhiLine:
                jump(TeamInviteListActivity.class);
                break;
            default:
                break;
        }
    }

}
