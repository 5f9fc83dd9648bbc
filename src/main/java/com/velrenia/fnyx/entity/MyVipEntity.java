/*
 * Holds a membership level's display data: card image and icon strings, a level name and
 * description, an id, the two int counters tuan_num and total_yet_sums, and tuan_describe text.
 * Every accessor only stores or returns its field.
 */
package com.velrenia.fnyx.entity;

public class MyVipEntity {

    private String card_backend_img;
    private String icon;
    private String level_name;
    private String describe;
    /**
     * id, tuan_num and total_yet_sums are primitive ints, so they read 0 when never set and cannot
     * signal absence the way the String fields do with null.
     */
    private int id;
    private int tuan_num;
    private int total_yet_sums;
    private String tuan_describe;

    public String getCard_backend_img() {
        return card_backend_img;
    }

    public void setCard_backend_img(String card_backend_img) {
        this.card_backend_img = card_backend_img;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getLevel_name() {
        return level_name;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getTuan_num() {
        return tuan_num;
    }

    public void setTuan_num(int tuan_num) {
        this.tuan_num = tuan_num;
    }

    public int getTotal_yet_sums() {
        return total_yet_sums;
    }

    public void setTotal_yet_sums(int total_yet_sums) {
        this.total_yet_sums = total_yet_sums;
    }

    public String getTuan_describe() {
        return tuan_describe;
    }

    public void setTuan_describe(String tuan_describe) {
        this.tuan_describe = tuan_describe;
    }
}
