/*
 * Signs the user in by writing the user id into the shared UserModel and a fresh random token into
 * "per_profile_manager". It then checks that token against the stored one before handing the id to
 * TUILogin. Nickname and avatar edits go through the same shared model and are saved at once, and
 * every path reports through ActionCallback before returning.
 */
package com.tencent.liteav.login.model;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.basic.UserModel;
import com.tencent.liteav.basic.UserModelManager;
import com.tencent.qcloud.tuicore.TUILogin;

import java.util.UUID;

/**
 * 直播/IM 登录与资料。登录凭证保存在 "per_profile_manager"，下次启动用它自动登录；
 * IM 只记下当前用户 id。
 */
public class ProfileManager {
    private static final ProfileManager INSTANCE = new ProfileManager();

    public interface ActionCallback {
        void onSuccess();

        void onFailed(int code, String msg);
    }

    public static ProfileManager getInstance() {
        return INSTANCE;
    }

    private SPUtils sp() {
        return SPUtils.getInstance("per_profile_manager");
    }

    public String getToken() {
        return sp().getString("token");
    }

    public void login(String userId, String pwd, ActionCallback callback) {
        UserModel model = UserModelManager.getInstance().getUserModel();
        model.userId = userId;
        UserModelManager.getInstance().setUserModel(model);
        // A new random token replaces any earlier one, so a token kept from a previous login no
        // longer passes autoLogin.
        String token = UUID.randomUUID().toString();
        sp().put("token", token);
        autoLogin(token, callback);
    }

    public void autoLogin(String token, ActionCallback callback) {
        String userId = UserModelManager.getInstance().getUserModel().userId;
        // Fails when no user id was ever saved, or when the given token differs from the stored
        // one, such as a token from before the last login.
        if (userId == null || !token.equals(getToken())) {
            callback.onFailed(-1, "登录已失效");
            return;
        }
        TUILogin.setUserId(userId);
        callback.onSuccess();
    }

    public void setNickName(String nickname, ActionCallback callback) {
        setNicknameAndAvatar(nickname, UserModelManager.getInstance().getUserModel().userAvatar, callback);
    }

    public void setAvatar(String avatar, ActionCallback callback) {
        setNicknameAndAvatar(UserModelManager.getInstance().getUserModel().userName, avatar, callback);
    }

    public void setNicknameAndAvatar(String nickname, String avatar, ActionCallback callback) {
        UserModel model = UserModelManager.getInstance().getUserModel();
        model.userName = nickname;
        model.userAvatar = avatar;
        UserModelManager.getInstance().setUserModel(model);
        callback.onSuccess();
    }
}
