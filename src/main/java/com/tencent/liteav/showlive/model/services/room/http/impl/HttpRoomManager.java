/*
 * Single shared instance that holds the live SDK app id passed to initSdkAppId.
 */
package com.tencent.liteav.showlive.model.services.room.http.impl;

/**
 * 直播房间服务，记下直播 SDK 的应用 id
 */
public class HttpRoomManager {
    private static final HttpRoomManager INSTANCE = new HttpRoomManager();
    private int sdkAppId;

    public static HttpRoomManager getInstance() {
        return INSTANCE;
    }

    public void initSdkAppId(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }
}
