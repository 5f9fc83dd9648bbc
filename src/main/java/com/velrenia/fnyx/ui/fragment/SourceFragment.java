/*
 * Lists items of one type_id from "source.source_list" with paging. A row can copy its brief text,
 * open its video, open one of its images, or download all of its cover_arr links through
 * dowmLoadImg. The type is also stored in the arguments bundle and read back in initData. Download
 * results arrive as DownloadInfo events on EventBus: the fragment registers in initView and
 * unregisters in onDestroyView. It counts only finished links that it started itself and, while
 * visible, scans each file and toasts the running count.
 */
package com.velrenia.fnyx.ui.fragment;

import android.os.Bundle;
import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.util.JumpParameter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.FaQuanEntity;
import com.velrenia.fnyx.manger.DownloadInfo;
import com.velrenia.fnyx.network.JddResponse;
import com.velrenia.fnyx.network.JsonCallback2;
import com.velrenia.fnyx.ui.BFragment;
import com.velrenia.fnyx.ui.activity.ImageActivity;
import com.velrenia.fnyx.ui.activity.VideoActivity;
import com.velrenia.fnyx.ui.adapter.FaQuanAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.fragment_source)
public class SourceFragment extends BFragment {

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.smart)
    SmartRefreshLayout smart;

    private int page = 1;
    /**
     * type_id sent with every request. It is set by the constructor and then read from the
     * arguments in initData.
     */
    private int type;

    private FaQuanAdapter adapter;

    public SourceFragment() {
    }

    /**
     * Putting the type into the arguments lets initData restore it from getArguments, not only
     * from this field.
     */
    public SourceFragment(int type) {
        this.type = type;
        Log.e("11111", "SourceFragment: " + type);
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        setArguments(bundle);
    }

    @Override
    public void initView() {
        EventBus.getDefault().register(this);
        adapter = new FaQuanAdapter(R.layout.item_faquan, null);

        adapter.setEmptyView(getEmptyView());
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(adapter);
        adapter.setEmptyView(getEmptyView());
        adapter.setOnChildListener(new FaQuanAdapter.OnChildListener() {
            @Override
            public void postion(int itemPos, int childPos) {
                // childPos is the tapped image's index within the row's cover_arr. The whole list
                // is passed along so ImageActivity can open at that image.
                jump(ImageActivity.class, new JumpParameter().put("position", childPos).put("list", adapter.getData().get(itemPos).getCover_arr()));

            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.copy:
                        copy(SourceFragment.this.adapter.getData().get(position).getBrief());
                        toast("复制成功");
                        break;
                    case R.id.videocover:
                        // For video rows, the first cover_arr entry is passed as the video and
                        // video_cover as its cover.
                        jump(VideoActivity.class, new JumpParameter().put("video", SourceFragment.this.adapter.getData().get(position).getCover_arr().get(0)).put("cover", SourceFragment.this.adapter.getData().get(position).getVideo_cover()));
                        break;
                    case R.id.download:
                        // Counters are reset before each download. Example: a row with 3 links
                        // sets total to 3, and finished downloads toast 1/3, 2/3, 3/3.
                        downTimes = 0;
                        total = SourceFragment.this.adapter.getData().get(position).getCover_arr().size();
                        // A copy of the links is taken, so update can remove each finished link
                        // without changing the row's own list.
                        downUrls = new ArrayList<>(SourceFragment.this.adapter.getData().get(position).getCover_arr());
                        dowmLoadImg(SourceFragment.this.adapter.getData().get(position).getCover_arr());
                        break;
                }
            }
        });
        smart.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                // Clears the adapter's own data before page 1 is requested again, because getData
                // appends with addData.
                adapter.getData().clear();
                adapter.notifyDataSetChanged();
                getData();
            }
        });
    }

    @Override
    public void initData() {
        // Reads type back from the arguments bundle so each request sends the stored type_id.
        type = getArguments().getInt("type");
    }

    @Override
    public void setEvent() {
        getData();
    }

    private void getData() {
        OkGo.<JddResponse<FaQuanEntity>>post("https://api.example/api")
                .params("method", "source.source_list")
                .params("token", getToken())
                .params("type_id", type)
                .params("page", page)
                .params("limit", 10)
                .execute(new JsonCallback2<JddResponse<FaQuanEntity>>(me, 1) {
            @Override
            public void onSuccess(Response<JddResponse<FaQuanEntity>> response) {
                // The refresh is finished first, so it also ends when the list is null.
                smart.finishRefresh();

                // When the list is null, only the refresh ends; page and the load-more state are
                // left unchanged.
                if (response.body().data.getList() != null) {
                    adapter.addData(response.body().data.getList());
                    // count is compared with the number of rows held. Example: with count 25,
                    // after two pages of 10 the adapter holds 20 rows, so page becomes 3. Once all
                    // 25 rows are held, load-more reports no more data.
                    if (response.body().data.getCount() > adapter.getData().size()) {
                        page++;
                        smart.finishLoadMore();
                    } else {
                        smart.finishLoadMoreWithNoMoreData();
                    }
                }
            }
        });

    }

    public boolean isShow = true;//页面是否可见，可见时才扫描下载好的文件并提示下载进度
    @Override
    public void onPause() {
        super.onPause();
        isShow = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isShow = true;
    }

    /**
     * Number of links in the download started last; it is shown as the denominator in the progress
     * toast.
     */
    private int total;
    private int downTimes;
    private List<String> downUrls = new ArrayList<>();//本页发起下载的链接，只统计这些

    /**
     * Runs on the main thread, so the counters, the scan and the toast are all handled there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(DownloadInfo info) {
        // remove returns true only for a link still in downUrls. Each link is therefore counted
        // once, and events for links this fragment did not start are ignored.
        if ("over".equals(info.getDownloadStatus()) && downUrls.remove(info.getUrl())) {
            downTimes++;
            // While hidden, the count still rises, so the next toast shown after resuming includes
            // those downloads.
            if (isShow) {
                // Builds the finished file's path under /sdcard/fnyx from its file name and passes
                // it to MediaScannerConnection for indexing.
                String[] filePath = {new File("/sdcard/fnyx/" + info.getFileName()).getAbsolutePath()};
                MediaScannerConnection.scanFile(me, filePath, null, null);

                toast("下载完成" + downTimes + "/" + total);
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in initView, so events stop reaching this fragment once its view
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
