/*
 * Plays a video passed in by URL, with a cover image, and offers download and close buttons. The
 * activity registers with EventBus in initView and unregisters in onDestroy. In between it
 * receives DownloadInfo events on the main thread, and when one reports completion the saved file
 * is handed to the media scanner. The download button checks the all-files storage permission
 * first and falls back to a confirm dialog.
 */
package com.velrenia.fnyx.ui.activity;

import android.media.MediaScannerConnection;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.permissions.XXPermissions;
import com.kongzue.baseframework.interfaces.DarkStatusBarTheme;
import com.kongzue.baseframework.interfaces.Layout;
import com.kongzue.baseframework.interfaces.NavigationBarBackgroundColor;
import com.kongzue.baseframework.util.JumpParameter;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;
import com.velrenia.fnyx.R;
import com.velrenia.fnyx.manger.DownloadInfo;
import com.velrenia.fnyx.ui.BActivity;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@DarkStatusBarTheme(true)
@Layout(R.layout.activity_video)
@NavigationBarBackgroundColor(r = 255, g = 255, b = 255)
public class VideoActivity extends BActivity {
    @BindView(R.id.videoplayer)
    JCVideoPlayerStandard videoplayer;
    String video,cover;
    @Override
    public void initView() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void initData(JumpParameter parameter) {
        // Both values come from the launching screen's jump parameters; the cover is shown as the
        // player's thumbnail until playback starts.
        video = parameter.getString("video");
        cover = parameter.getString("cover");
        videoplayer.setUp(video,0,"");
        Glide.with(me).load(cover).into(videoplayer.thumbImageView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setEvent() {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void update(DownloadInfo info) {
        // Only the status over is acted on; every other download state is ignored.
        if ("over".equals(info.getDownloadStatus())) {
            // The path is rebuilt from /sdcard/fnyx/ and the event's file name, so it must match
            // where the downloaded file was written for the scan to index it.
            File file = new File("/sdcard/fnyx/" + info.getFileName());
            String[] paths = {file.getAbsolutePath()};
            MediaScannerConnection.scanFile(me, paths, null, null);
            toast("下载完成");
        }
    }
    @OnClick({R.id.download,R.id.close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.download:
                // If the permission is already held, the download starts at once; otherwise the
                // dialog's OK button starts it.
                if (XXPermissions.hasPermission(me, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                    dowmLoadSource(video);
                } else {
                    MessageDialog.show("提示", "将要获取您的储存权限下载图片", "确定", "取消")
                            .setOkButtonClickListener(new OnDialogButtonClickListener<MessageDialog>() {

                                @Override
                                public boolean onClick(MessageDialog baseDialog, View v) {
                                    dowmLoadSource(video);
                                    // Returning false lets the dialog close after the click.
                                    return false;
                                }
                            });
                }
                break;
            case R.id.close:
                finish();
                break;
        }
    }
}
