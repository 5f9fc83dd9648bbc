// Plain stand-in for the Tencent IM SDK (com.tencent.imsdk.v2), an outside service that can't be
// had here: the entry to the signalling.
package com.tencent.imsdk.v2;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private final V2TIMSignalingManager signaling = new V2TIMSignalingManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public V2TIMSignalingManager getSignalingManager() {
        return signaling;
    }
}
