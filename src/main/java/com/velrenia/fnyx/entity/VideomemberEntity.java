/*
 * Carries one video membership offer and the user's standing in it as plain fields with getters
 * and setters. Setters store values unchanged, and nothing is validated.
 */
package com.velrenia.fnyx.entity;

public class VideomemberEntity {

    /**
     * Because id is an int, an unset id reads as 0. Price and effective_day are Strings that
     * callers must parse themselves.
     */
    private int id;
    private String price;
    private String name;
    private String card_cover;
    private String member_cover;
    private String remark;
    private String effective_day;
    private boolean video_member_status;
    /**
     * The end time is kept as raw text; no date format is enforced here.
     */
    private String video_member_end_time;

    public String getVideo_member_end_time() {
        return video_member_end_time;
    }

    public void setVideo_member_end_time(String video_member_end_time) {
        this.video_member_end_time = video_member_end_time;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCard_cover() {
        return card_cover;
    }

    public void setCard_cover(String card_cover) {
        this.card_cover = card_cover;
    }

    public String getMember_cover() {
        return member_cover;
    }

    public void setMember_cover(String member_cover) {
        this.member_cover = member_cover;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getEffective_day() {
        return effective_day;
    }

    public void setEffective_day(String effective_day) {
        this.effective_day = effective_day;
    }

    /**
     * The boolean getter uses the is prefix, so the property name is still video_member_status; an
     * unset status reads as false.
     */
    public boolean isVideo_member_status() {
        return video_member_status;
    }

    public void setVideo_member_status(boolean video_member_status) {
        this.video_member_status = video_member_status;
    }
}
