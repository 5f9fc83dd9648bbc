/*
 * Gson model of a user's profile, exposed through getters only. Gson matches each field to the
 * JSON key of the same name, so renaming a field breaks its mapping unless a SerializedName
 * annotation keeps the old key.
 */
package com.velrenia.fnyx.entity;

public class UserInfoEntity {

    private int id;
    private String username;
    private String nickname;
    private String avatar;
    private String mobile;
    /**
     * Kept as the raw int from the server; no meaning is assigned to its values here.
     */
    private int sex;
    private String birthday;
    private String wx_num;
    /**
     * point and zhong arrive as numbers, while balance, dong_zhong and guanli_waiting are strings.
     */
    private double point;
    /**
     * A string amount like this can be read with BActivity.getDouble, which treats null or an
     * empty string as 0 and formats back with getPoint to two decimals.
     */
    private String balance;
    private double zhong;
    private String dong_zhong;
    private String guanli_waiting;
    /**
     * Plain int as sent by the server; nothing here interprets it.
     */
    private int open_balance;
    private int level_id;
    private String grade_name;
    private String grade_icon;
    private String agent_area;

    public int getId() {
        return id;
    }

    public String getUsername() {
        return username;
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

    public int getSex() {
        return sex;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getWx_num() {
        return wx_num;
    }

    public double getPoint() {
        return point;
    }

    public String getBalance() {
        return balance;
    }

    public double getZhong() {
        return zhong;
    }

    public String getDong_zhong() {
        return dong_zhong;
    }

    public String getGuanli_waiting() {
        return guanli_waiting;
    }

    public int getOpen_balance() {
        return open_balance;
    }

    public int getLevel_id() {
        return level_id;
    }

    public String getGrade_name() {
        return grade_name;
    }

    public String getGrade_icon() {
        return grade_icon;
    }

    public String getAgent_area() {
        return agent_area;
    }
}
