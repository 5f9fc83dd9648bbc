/*
 * Shows live rooms in a two-column grid with pull-to-refresh and paged load-more. Each load posts
 * the page counter and LIMIT, replaces the list on page 1 and appends otherwise, and moves to the
 * next page only after a full page. A tapped room opens ShowLiveAudienceActivity with the room's
 * fields as extras, and the start-live button opens TCAnchorPrepareActivity. onResume resets to
 * page 1, so returning to the fragment reloads from the top.
 */
package com.tencent.liteav.showlive.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.liteav.showlive.R;
import com.tencent.liteav.showlive.model.services.room.bean.LiveInfo;
import com.tencent.liteav.showlive.network.HttpUrls;
import com.tencent.liteav.showlive.network.JddResponse;
import com.tencent.liteav.showlive.network.JsonCallback;
import com.tencent.liteav.showlive.ui.ShowLiveAudienceActivity;
import com.velrenia.fnyx.ui.live.TCAnchorPrepareActivity;

/**
 * 直播广场：正在直播的房间，点开进入观众端；主播从“我要直播”进入开播准备
 */
public class ShowLiveRoomListFragment extends Fragment {

    /**
     * Rooms per page; a shorter page marks the end of the list.
     */
    private static final int LIMIT = 10;
    private SmartRefreshLayout smart;
    private RoomAdapter adapter;
    /**
     * Next page to request, counted from 1. Refresh and onResume reset it, and it only goes up
     * after a full page.
     */
    private int page = 1;

    public static ShowLiveRoomListFragment newInstance() {
        return new ShowLiveRoomListFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.showlive_fragment_room_list, container, false);
        smart = view.findViewById(R.id.smart);
        RecyclerView recycle = view.findViewById(R.id.room_list);
        recycle.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new RoomAdapter();
        recycle.setAdapter(adapter);
        // Shown when the adapter has no rooms.
        TextView empty = new TextView(getContext());
        empty.setText("暂无主播直播");
        empty.setGravity(Gravity.CENTER);
        adapter.setEmptyView(empty);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter a, View v, int position) {
                // Position indexes the adapter data directly, since this adapter adds no header.
                LiveInfo.ListBean room = adapter.getData().get(position);
                Intent intent = new Intent(getContext(), ShowLiveAudienceActivity.class);
                intent.putExtra("room_title", room.getTitle());
                intent.putExtra("group_id", room.getId());
                intent.putExtra("use_cdn_play", false);
                // pusher_id carries the room name, which the audience screen uses as its stream
                // path and as the room name in its requests.
                intent.putExtra("pusher_id", room.getRoom_name());
                intent.putExtra("pusher_name", room.getNickname());
                intent.putExtra("cover_pic", room.getCover());
                startActivity(intent);
            }
        });
        view.findViewById(R.id.start_live).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), TCAnchorPrepareActivity.class));
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh starts over from page 1, so getData replaces the list instead of
                // appending.
                page = 1;
                getData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more asks for the current page value, which the previous full load already
                // moved on.
                getData();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        page = 1;
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<LiveInfo>>post(HttpUrls.BASEURL)
                .params("method", HttpUrls.LIVELIST)
                .params("page", page)
                .params("limit", LIMIT)
                .params("token", SPUtils.getInstance("per_profile_manager").getString("apptoken"))
                .params("name", "")
                .execute(new JsonCallback<JddResponse<LiveInfo>>() {
                    @Override
                    public void onSuccess(Response<JddResponse<LiveInfo>> response) {
                        // Refresh ends on every reply, and load more is closed in each branch
                        // below.
                        smart.finishRefresh();
                        if (!response.body().status) {
                            smart.finishLoadMore();
                            Toast.makeText(getContext(), response.body().msg, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // With LIMIT 10: page 1 returns 10 rooms, the list is set and page becomes
                        // 2. Page 2 returns 4, those are appended and load more ends with no more
                        // data.
                        if (page == 1) {
                            adapter.setNewData(response.body().data.getList());
                        } else {
                            adapter.addData(response.body().data.getList());
                        }
                        // Fewer than LIMIT rooms means the last page, and page is not moved on.
                        if (response.body().data.getList().size() < LIMIT) {
                            smart.finishLoadMoreWithNoMoreData();
                        } else {
                            page++;
                            smart.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Binds each room's title, anchor nickname, cover and avatar into showlive_item_room; the
     * avatar shows icon_head while it loads.
     */
    private static class RoomAdapter extends BaseQuickAdapter<LiveInfo.ListBean, BaseViewHolder> {
        RoomAdapter() {
            super(R.layout.showlive_item_room);
        }

        @Override
        protected void convert(BaseViewHolder helper, LiveInfo.ListBean item) {
            helper.setText(R.id.title, item.getTitle());
            helper.setText(R.id.name, item.getNickname());
            Glide.with(mContext).load(item.getCover()).into((ImageView) helper.getView(R.id.cover));
            Glide.with(mContext).load(item.getAvatar()).placeholder(R.drawable.icon_head).into((ImageView) helper.getView(R.id.avatar));
        }
    }
}
