/*
 * Holds a team summary as plain mutable fields with matching getters and setters, plus a nested
 * holder for one person's details in tui_info. Nothing is computed or checked here: each setter
 * stores its argument as given, and each getter returns what was last stored, or the field's
 * default (null for objects, 0 for is_level_show) if it was never set.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class TeamEntity {

    /**
     * Every count, tuan and avg value is kept as a String, so callers must parse it before doing
     * arithmetic and must handle null or non-numeric text themselves.
     */
    private String zhi_count;
    private String jian_count;
    private String team_count;
    private TuiInfoBean tui_info;
    private String thirty_team_count;
    private String thirty_team_tuan;
    private String thirty_team_tuan_avg;
    private String hundred_team_count;
    private String hundred_team_tuan;
    private String hundred_team_tuan_avg;
    /**
     * This is the only non-String scalar field; an int defaults to 0, so an unset value cannot be
     * told apart from an explicit 0.
     */
    private int is_level_show;
    /**
     * With a wildcard element type, callers reading items get Object and must cast them. The list
     * reference is stored and returned as given, with no copy, so a change made through either
     * side is seen by the other.
     */
    private List<?> team_ids;

    /**
     * Accessor names keep the underscores of their fields, so reflection-based tools see property
     * names such as tui_info. Renaming a field or its accessor without the other splits the pair.
     */
    public TuiInfoBean getTui_info() {
        return tui_info;
    }

    public void setTui_info(TuiInfoBean tui_info) {
        this.tui_info = tui_info;
    }

    public String getZhi_count() {
        return zhi_count;
    }

    public void setZhi_count(String zhi_count) {
        this.zhi_count = zhi_count;
    }

    public String getJian_count() {
        return jian_count;
    }

    public void setJian_count(String jian_count) {
        this.jian_count = jian_count;
    }

    public String getTeam_count() {
        return team_count;
    }

    public void setTeam_count(String team_count) {
        this.team_count = team_count;
    }

    public List<?> getTeam_ids() {
        return team_ids;
    }

    public void setTeam_ids(List<?> team_ids) {
        this.team_ids = team_ids;
    }

    public String getThirty_team_count() {
        return thirty_team_count;
    }

    public void setThirty_team_count(String thirty_team_count) {
        this.thirty_team_count = thirty_team_count;
    }

    public String getThirty_team_tuan() {
        return thirty_team_tuan;
    }

    public void setThirty_team_tuan(String thirty_team_tuan) {
        this.thirty_team_tuan = thirty_team_tuan;
    }

    public String getThirty_team_tuan_avg() {
        return thirty_team_tuan_avg;
    }

    public void setThirty_team_tuan_avg(String thirty_team_tuan_avg) {
        this.thirty_team_tuan_avg = thirty_team_tuan_avg;
    }

    public String getHundred_team_count() {
        return hundred_team_count;
    }

    public void setHundred_team_count(String hundred_team_count) {
        this.hundred_team_count = hundred_team_count;
    }

    public String getHundred_team_tuan() {
        return hundred_team_tuan;
    }

    public void setHundred_team_tuan(String hundred_team_tuan) {
        this.hundred_team_tuan = hundred_team_tuan;
    }

    public String getHundred_team_tuan_avg() {
        return hundred_team_tuan_avg;
    }

    public void setHundred_team_tuan_avg(String hundred_team_tuan_avg) {
        this.hundred_team_tuan_avg = hundred_team_tuan_avg;
    }

    public int getIs_level_show() {
        return is_level_show;
    }

    public void setIs_level_show(int is_level_show) {
        this.is_level_show = is_level_show;
    }

    /**
     * Being static, this class holds no reference to an enclosing TeamEntity and can be built on
     * its own. All six fields are Strings, including total_amount, which callers must parse before
     * use.
     */
    public static class TuiInfoBean {

        private String id;
        private String avatar;
        private String mobile;
        private String username;
        private String wx_num;
        private String total_amount;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getWx_num() {
            return wx_num;
        }

        public void setWx_num(String wx_num) {
            this.wx_num = wx_num;
        }

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }
    }
}
