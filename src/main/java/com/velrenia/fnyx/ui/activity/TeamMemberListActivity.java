/*
 * Shows a paged, searchable list of team members that can be filtered by member level. setEvent
 * starts the level request first and the first page request second, and the two replies may arrive
 * in either order. When the level request succeeds, it builds the filter popup. getData is the
 * only caller of the member endpoint: refresh, load-more, the search button and a level pick each
 * reset or advance page before calling it, and the resets also clear list. The list field collects
 * every fetched page and is handed to the adapter each time, and page names the next page to ask
 * for.
 */
package com.velrenia.fnyx.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.MemberLevelEntity;
import com.velrenia.fnyx.entity.TeamMemberListEntity;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.TeamMemberAdapter;
import com.velrenia.fnyx.ui.popwindow.MemberLvPopwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：团队成员列表
 */

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_teammemberlist)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class TeamMemberListActivity extends BActivity {

    /**
     * Sent as the grade parameter. It is replaced by the id the popup reports for the chosen
     * level, and the leading all-levels entry carries an empty id.
     */
    private String type = "0";
    /**
     * One-based number of the next page to request; getData advances it only after a reply shows
     * that more pages remain.
     */
    private int page = 1;
    /**
     * Rows from every page loaded since the last reset; it is cleared on refresh, search and level
     * change so a reset reply does not extend the old rows.
     */
    private List<TeamMemberListEntity.ListBean> list = new ArrayList<>();
    private TeamMemberAdapter adapter;
    /**
     * Options for the level popup, headed by the all-levels entry that getMemberlv adds.
     */
    private List<MemberLevelEntity> memberList = new ArrayList<>();
    /**
     * Stays null until the level request succeeds, so tapping the filter label does nothing before
     * then.
     */
    MemberLvPopwindow popwindow;
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.tvscreen)
    TextView tvscreen;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;
    @BindView(R.id.search)
    EditText search;
    /**
     * Overlay shown while the level popup is open and hidden again by the popup's dismiss
     * listener.
     */
    @BindView(R.id.view)
    View view;
    private String stringSearch;


    @Override
    public void initView() {

        titlebar.setTitle("我的团队");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(me);
        recycle.setLayoutManager(linearLayoutManager);
        // Created with no data, so the empty view shows until the first page arrives through
        // setNewData.
        adapter = new TeamMemberAdapter(R.layout.item_teammember, null);
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());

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

        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page one and drops the shown rows before refetching, so
                // the reply replaces the list rather than extending it.
                page=1;
                if (list != null) {
                    list.clear();
                }
                adapter.setNewData(null);
                getData();

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses the current page value, which the previous successful reply
                // already advanced.
                getData();

            }
        });


    }

    @Override
    public void initData(JumpParameter parameter) {

    }

    @Override
    public void setEvent() {

        getMemberlv();
        getData();
    }

    private void getData() {
        hideIME(search);
        // The query is read afresh on each call, so load-more pages use whatever is in the box at
        // that moment, not the text of the first search.
        stringSearch = search.getText().toString();
        // Asks for ten rows of the given page, filtered by level and by user name.
        OkGo.<JddResponse<TeamMemberListEntity>>post("https://api.shop.example/api")
                .params("method", "user.share_user")
                .params("token", getToken())
                .params("page", page)
                .params("limit", 10)
                .params("grade", type)
                .params("username", stringSearch)
                .execute(new JsonCallback<JddResponse<TeamMemberListEntity>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<TeamMemberListEntity>> response) {
                        smart.finishRefresh();
                        // A null list keeps the items already stored in list; with none, the empty view shows.
                        if (response.body().data.getList() != null) {
                            list.addAll(response.body().data.getList());
                        }
                        adapter.setNewData(list);


                        // Example: with count_page 3, the replies for pages 1 and 2 move page to 2
                        // and then 3, and the reply for page 3 marks the list as having no more
                        // data.
                        if (response.body().data.getCount_page() > page) {
                            page++;
                            smart.finishLoadMore();
                        } else {
                            smart.finishLoadMoreWithNoMoreData();
                        }


                    }
                });
    }

    private void getMemberlv() {
        OkGo.<JddResponse<List<MemberLevelEntity>>>post("https://api.shop.example/api")
                .params("method", "user.member_level")
                .params("token", getToken())
                .execute(new JsonCallback<JddResponse<List<MemberLevelEntity>>>(me, 1) {
                    @Override
                    public void onSuccess(Response<JddResponse<List<MemberLevelEntity>>> response) {
                        // Puts an entry named 全部 with an empty id ahead of the server's levels, so
                        // choosing it sends an empty grade.
                        MemberLevelEntity memberLevelEntity = new MemberLevelEntity();
                        memberLevelEntity.setId("");
                        memberLevelEntity.setName("全部");
                        memberList.add(memberLevelEntity);
                        // Appends to memberList rather than replacing it; only the single call
                        // from setEvent reaches this point.
                        memberList.addAll(response.body().data);
                        popwindow = new MemberLvPopwindow(me, memberList);
                        popwindow.setAnimationStyle(R.style.MyDialogAnimation);
                        popwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                            @Override
                            public void onDismiss() {
                                view.setVisibility(View.GONE);
                            }
                        });

                        popwindow.setListener(new MemberLvPopwindow.PoistionListener() {
                            @Override
                            public void getPosition(String id, String name) {
                                // Choosing a level restarts paging from page one with the new
                                // grade and shows the chosen name on the filter label.
                                type=id;
                                page=1;
                                list.clear();
                                adapter.notifyDataSetChanged();
                                getData();
                                tvscreen.setText(name);
                            }
                        });


                    }
                });


    }


    @OnClick({R.id.tvscreen, R.id.btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvscreen:
                // levels not loaded yet
                if (popwindow == null) {
                    break;
                }
                // The overlay is made visible before the popup drops down under the label.
                this.view.setVisibility(View.VISIBLE);
                popwindow.showAtDropDownCenter(tvscreen);
                break;
            case R.id.btn:
                // a new search starts from the first page
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData();
                break;
        }
    }
}
