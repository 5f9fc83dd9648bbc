package com.velrenia.fnyx.entity;

import java.util.List;

/**
 * Holds a list of people, each with an int id and nickname, avatar and mobile strings.
 */
public class SendIntegralEntity {

    /**
     * Null, not empty, when never assigned, so callers must check before iterating or counting.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String nickname;
        private String avatar;
        private String mobile;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
