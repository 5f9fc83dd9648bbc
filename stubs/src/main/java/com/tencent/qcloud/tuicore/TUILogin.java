// Plain stand-in for Tencent TUICore's login state (com.tencent.qcloud.tuicore): the IM service can't be
// had here; the user id is whatever the app's IM login (ProfileManager) set, null when logged out.
package com.tencent.qcloud.tuicore;

public class TUILogin {
    private static String userId;

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String id) {
        userId = id;
    }
}
