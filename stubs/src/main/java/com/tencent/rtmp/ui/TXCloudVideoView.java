// Plain stand-in for the Tencent live push/play SDK's video view (com.tencent.rtmp.ui): the
// camera and streaming service can't be had here, so this is an empty frame the pusher and the
// player are given to draw into.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
