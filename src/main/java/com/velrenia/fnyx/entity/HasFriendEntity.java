/*
 * Read-only record of four strings for one contact; with no setter or constructor, each getter
 * returns null until the field is assigned from outside.
 */
package com.velrenia.fnyx.entity;

public class HasFriendEntity {

    private String nickname;
    private String avatar;
    private String mobile;
    private String ctime;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMobile() {
        return mobile;
    }

    public String getCtime() {
        return ctime;
    }
}
