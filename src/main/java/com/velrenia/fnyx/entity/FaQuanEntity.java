/*
 * Holds a list of posts and a count. Each post has a logo, a title, a time, a brief, an int
 * quan_type, an int top flag, a list of cover images and one video cover.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class FaQuanEntity {

    private List<ListBean> list;
    /**
     * count is read as given, and nothing ties it to the size of list.
     */
    private int count;

    public List<ListBean> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }

    public static class ListBean {

        private String logo;
        private String title;
        private String ctime;
        private String brief;
        private int quan_type;
        private int top;
        /**
         * cover_arr is a list while video_cover is a single string, and either one may be null.
         */
        private List<String> cover_arr;
        private String video_cover;

        public String getLogo() {
            return logo;
        }

        public String getTitle() {
            return title;
        }

        public String getCtime() {
            return ctime;
        }

        public String getBrief() {
            return brief;
        }

        public int getQuan_type() {
            return quan_type;
        }

        public int getTop() {
            return top;
        }

        public List<String> getCover_arr() {
            return cover_arr;
        }

        public String getVideo_cover() {
            return video_cover;
        }
    }
}
