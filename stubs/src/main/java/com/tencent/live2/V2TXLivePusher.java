// Plain stand-in for the Tencent live push SDK (com.tencent.live2): camera and stream pushing are a
// device and a streaming service that can't be had here. Each call answers 0 (accepted).
package com.tencent.live2;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePusher {
    public V2TXLivePusher(Context context) {
    }

    public int setRenderView(TXCloudVideoView view) {
        return 0;
    }

    public int startCamera(boolean frontCamera) {
        return 0;
    }

    public int stopCamera() {
        return 0;
    }

    public int startPush(String url) {
        return 0;
    }

    public int stopPush() {
        return 0;
    }
}
