/*
 * Mutable state of one download. The package-private fields are written by DownloadManager in this
 * package, and the same instance is posted again on every update, while readers in other packages
 * use the getters.
 */
package com.velrenia.fnyx.manger;

import android.net.Uri;

/**
 * 一个链接的下载状态，DownloadManager 通过 EventBus 发出。
 * downloadStatus: "download" 下载中, "over" 完成, "pause", "cancel", "error" 出错。
 */
public class DownloadInfo {
    private String url;
    private String fileName;
    /**
     * 2 为视频，其余为图片
     */
    private int type;
    /**
     * Set from the response headers when the transfer starts, then replaced by the saved file's
     * real length on success.
     */
    long totalSize;
    /**
     * 已下载的比例，0 到 1
     */
    float progress;
    String downloadStatus;
    /**
     * Set to true by DownloadManager as soon as the download starts; DownloadManager never sets it
     * back.
     */
    boolean isDown;

    public DownloadInfo(String url, int type) {
        this.url = url;
        this.type = type;
        // The last path segment of the url, without any query string; for example, a link ending
        // in /media/clip.mp4?x=1 gives clip.mp4. DownloadManager also saves the file under this
        // name.
        this.fileName = Uri.parse(url).getLastPathSegment();
    }

    public String getUrl() {
        return url;
    }

    public String getFileName() {
        return fileName;
    }

    public int getType() {
        return type;
    }

    public long getTotalSize() {
        return totalSize;
    }

    public float getProgress() {
        return progress;
    }

    public String getDownloadStatus() {
        return downloadStatus;
    }

    public boolean isDown() {
        return isDown;
    }
}
