/*
 * Wraps a single string identifier with a setter and a getter, so callers can fill it before
 * handing the object on.
 */
package com.velrenia.fnyx.entity;

public class GroupParamsEntity {

    private String group_team_goods_log_id;

    public String getGroup_team_goods_log_id() {
        return group_team_goods_log_id;
    }

    public void setGroup_team_goods_log_id(String group_team_goods_log_id) {
        this.group_team_goods_log_id = group_team_goods_log_id;
    }
}
