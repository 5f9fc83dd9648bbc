/*
 * Plain record of the logged-in user, stored as JSON by UserModelManager.
 */
package com.tencent.liteav.basic;

/**
 * 直播/IM 登录用户
 */
public class UserModel {
    public int appId;
    public String userId;
    public String userName;
    public String userAvatar;
}
