/*
 * Holds two int counts and a list of team members, each with an int id and a user_avatar string.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class OrderTeamEntity {

    private int people_number;
    private int team_nums;
    private List<TeamsBean> teams;

    public int getPeople_number() {
        return people_number;
    }

    public int getTeam_nums() {
        return team_nums;
    }

    public List<TeamsBean> getTeams() {
        return teams;
    }

    public static class TeamsBean {

        private int id;
        private String user_avatar;

        public int getId() {
            return id;
        }

        /**
         * Lets callers overwrite a member's id after creation; the avatar has no setter.
         */
        public void setId(int id) {
            this.id = id;
        }

        public String getUser_avatar() {
            return user_avatar;
        }
    }
}
