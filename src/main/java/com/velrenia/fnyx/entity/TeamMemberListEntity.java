/*
 * Gson model of one page of team members: list holds one ListBean per member with nickname,
 * avatar, mobile and level name, and count_page carries the page count the server sends alongside
 * it.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class TeamMemberListEntity {

    private List<ListBean> list;
    private int count_page;

    public List<ListBean> getList() {
        return list;
    }

    public int getCount_page() {
        return count_page;
    }

    public static class ListBean {

        private String nickname;
        private String avatar;
        private String mobile;
        private String level_name;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getLevel_name() {
            return level_name;
        }
    }
}
