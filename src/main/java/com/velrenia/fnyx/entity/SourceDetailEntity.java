/*
 * Holds one activity's full detail: text fields and times as strings, int is_sign_up and is_sign
 * flags, a list of cover strings and a list of down entries. Only is_sign and each down entry's
 * select flag can change, so a caller can record a new is_sign value or mark entries in place.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class SourceDetailEntity {

    private String title;
    private String start_time;
    private String end_time;
    private String activity_address;
    private String content;
    private String zhong_pay;
    /**
     * Both int flags read 0 when never assigned, so a missing flag and an explicit 0 look the
     * same.
     */
    private int is_sign_up;
    private int is_sign;
    private List<String> cover_arr;
    private List<DownArrBean> down_arr;

    public String getTitle() {
        return title;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getActivity_address() {
        return activity_address;
    }

    public String getContent() {
        return content;
    }

    public String getZhong_pay() {
        return zhong_pay;
    }

    public int getIs_sign_up() {
        return is_sign_up;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public List<String> getCover_arr() {
        return cover_arr;
    }

    public List<DownArrBean> getDown_arr() {
        return down_arr;
    }

    /**
     * Pairs a url with an int type; select starts false.
     */
    public static class DownArrBean {

        private String url;
        private int type;
        private boolean select;

        public String getUrl() {
            return url;
        }

        public int getType() {
            return type;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
