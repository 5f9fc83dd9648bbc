// Plain stand-in for the Tencent live play SDK (com.tencent.live2): playing a stream needs the
// streaming service, which can't be had here. Each call answers 0 (accepted).
package com.tencent.live2;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class V2TXLivePlayer {
    public V2TXLivePlayer(Context context) {
    }

    public int setRenderView(TXCloudVideoView view) {
        return 0;
    }

    public int startPlay(String url) {
        return 0;
    }

    public int stopPlay() {
        return 0;
    }
}
