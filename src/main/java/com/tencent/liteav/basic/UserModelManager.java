/*
 * Keeps one shared UserModel in memory and mirrors it as JSON in the "per_profile_manager"
 * preferences under "user_model". The model is loaded lazily on the first read, so it survives
 * restarts, and each set writes it straight back.
 */
package com.tencent.liteav.basic;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;

/**
 * 保存直播登录用户，存在 "per_profile_manager" 里，重启后还在。
 */
public class UserModelManager {
    private static final UserModelManager INSTANCE = new UserModelManager();
    private UserModel userModel;

    public static UserModelManager getInstance() {
        return INSTANCE;
    }

    public synchronized UserModel getUserModel() {
        if (userModel == null) {
            String json = SPUtils.getInstance("per_profile_manager").getString("user_model");
            // On first start nothing is saved, so an empty model is cached instead of parsing an
            // empty string.
            userModel = TextUtils.isEmpty(json) ? new UserModel() : GsonUtils.fromJson(json, UserModel.class);
        }
        return userModel;
    }

    public synchronized void setUserModel(UserModel model) {
        userModel = model;
        SPUtils.getInstance("per_profile_manager").put("user_model", GsonUtils.toJson(model));
    }

    /**
     * 已登录直播后台
     */
    public boolean haveBackstage() {
        return !TextUtils.isEmpty(getUserModel().userId);
    }
}
