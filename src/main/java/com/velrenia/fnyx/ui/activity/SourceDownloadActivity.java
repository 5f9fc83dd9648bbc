/*
 * Shows the download progress for the materials the user ticked on the selection screen. initData
 * receives the full list, keeps only the selected entries, turns each into a DownloadInfo (URL
 * plus type) and shows them in a vertical list. Download progress arrives as EventBus events on
 * the main thread. Each event is routed by its status string, either to the adapter or to a short
 * toast. The activity registers with EventBus in initView and unregisters in onDestroy, and it
 * connects a media scanner so finished files can be indexed.
 */
package com.velrenia.fnyx.ui.activity;

import android.media.MediaScannerConnection;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.entity.SourceDetailEntity;
import com.velrenia.fnyx.manger.DownloadInfo;
import com.velrenia.fnyx.network.HttpUrls;
import com.velrenia.fnyx.ui.BActivity;
import com.velrenia.fnyx.ui.adapter.DownloadAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Layout(R.layout.activity_source_download)
@DarkStatusBarTheme(true)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class SourceDownloadActivity extends BActivity {
    @BindView(R.id.titlebar)
    TitleBar titlebar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    private DownloadAdapter mAdapter;
    /**
     * Holds only the selected entries, in their original order. The adapter is built over this
     * list.
     */
    private List<DownloadInfo> mData = new ArrayList<>();
    private List<SourceDetailEntity.DownArrBean> list = new ArrayList<>();
    /**
     * Gets connected in initView. It is used when a download reports "over", so the finished file
     * gets scanned.
     */
    MediaScannerConnection mediaScannerConnection = new MediaScannerConnection(me, null);

    @Override
    public void initView() {
        // Pairs with the unregister in onDestroy. Without this call, update never receives
        // DownloadInfo events.
        EventBus.getDefault().register(this);
        mediaScannerConnection.connect();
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
        // Expects the caller to put the whole list under "list", selected and unselected entries
        // alike. Unselected entries are dropped in the loop below. For example, a list of 4 with
        // items 0 and 2 selected gives mData two downloads.
        list = (List<SourceDetailEntity.DownArrBean>) parameter.get("list");
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect() == true) {
                mData.add(new DownloadInfo(list.get(i).getUrl(), list.get(i).getType()));
            }
        }
        mAdapter = new DownloadAdapter(mData, me);
        recycle.setLayoutManager(new LinearLayoutManager(me));
        recycle.setAdapter(mAdapter);
        ((SimpleItemAnimator) recycle.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(DownloadInfo info) {
        if ("download".equals(info.getDownloadStatus())) {
            mAdapter.updateProgress(info);
        } else if ("over".equals(info.getDownloadStatus())) {
            mAdapter.updateProgress(info);
            Log.e("11111111", "update: " + info.getFileName());
            // Scans the file only while the scanner is connected. A download that ends before the
            // connection completes is not indexed.
            if (mediaScannerConnection != null && mediaScannerConnection.isConnected()) {
                // The scan path is HttpUrls.FILE_PATH joined directly with the file name.
                // FILE_PATH must therefore end with a separator.
                mediaScannerConnection.scanFile(HttpUrls.FILE_PATH + info.getFileName(), "");
            }
        } else if ("pause".equals(info.getDownloadStatus())) {
            Toast.makeText(this, "下载暂停", Toast.LENGTH_SHORT).show();
        } else if ("cancel".equals(info.getDownloadStatus())) {
            mAdapter.updateProgress(info);
            Toast.makeText(this, "下载取消", Toast.LENGTH_SHORT).show();
        } else if ("error".equals(info.getDownloadStatus())) {
            Toast.makeText(this, "下载出错", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void setEvent() {

    }
}
