/*
 * Gson shape of the live-room list reply: a list of rooms, each with its id, title, cover, room
 * name and the anchor's nickname and avatar.
 */
package com.tencent.liteav.showlive.model.services.room.bean;

import java.util.List;

public class LiveInfo {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String title;
        private String cover;
        private String room_name;
        private String nickname;
        private String avatar;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }

        /**
         * The live screens use the room name as the anchor's stream path and as the signaling
         * target.
         */
        public String getRoom_name() {
            return room_name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }
    }
}
