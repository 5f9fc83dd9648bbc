/*
 * Starts OkGo file downloads and reports them on EventBus. download reserves the url in the
 * downloading set and creates one DownloadInfo, and each OkGo callback updates that same object
 * through post before publishing it. Subscribers therefore receive one shared instance repeatedly,
 * with its status moving from download to over or error. onFinish releases the url so it can be
 * fetched again.
 */
package com.velrenia.fnyx.manger;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.velrenia.fnyx.network.HttpUrls;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * 素材下载：存到 HttpUrls.FILE_PATH，文件名取链接的最后一段，进度和结果以 DownloadInfo 发到 EventBus。
 */
public class DownloadManager {
    private static DownloadManager instance;
    /**
     * 正在下载的链接，同一链接不重复下载
     */
    private final Set<String> downloading = new HashSet<>();

    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    public void download(String url) {
        // Set.add returns false when the url is already present, so a second request during a
        // running download is ignored.
        if (!downloading.add(url)) {
            return;
        }
        // Type 2 when the url contains .mp4 in any letter case (for example, CLIP.MP4), otherwise
        // 1.
        DownloadInfo info = new DownloadInfo(url, url.toLowerCase().contains(".mp4") ? 2 : 1);
        info.isDown = true;
        OkGo.<File>get(url).execute(new FileCallback(HttpUrls.FILE_PATH, info.getFileName()) {
            @Override
            public File convertResponse(okhttp3.Response response) throws Throwable {
                // Read from the headers before the body is written; OkHttp reports -1 when the
                // length is unknown.
                info.totalSize = response.body().contentLength();
                return super.convertResponse(response);
            }

            @Override
            public void downloadProgress(Progress progress) {
                post(info, "download", progress.fraction);
            }

            @Override
            public void onSuccess(Response<File> response) {
                // Replaces the header value with the actual length of the saved file.
                info.totalSize = response.body().length();
                post(info, "over", 1);
            }

            @Override
            public void onError(Response<File> response) {
                // Keeps the last reported fraction, so subscribers can see how far the download
                // got.
                post(info, "error", info.progress);
            }

            @Override
            public void onFinish() {
                // OkGo calls this after both success and error, so the url is always freed for a
                // later attempt.
                downloading.remove(url);
            }
        });
    }

    private void post(DownloadInfo info, String status, float progress) {
        info.downloadStatus = status;
        info.progress = progress;
        EventBus.getDefault().post(info);
    }
}
