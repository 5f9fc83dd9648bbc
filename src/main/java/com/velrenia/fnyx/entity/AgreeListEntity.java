/*
 * Holds a list of entries that each carry a title, a creation time string and a cover image
 * reference.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class AgreeListEntity {

    /**
     * Stays null, not empty, when no list was supplied, so callers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String ctime;
        private String cover;

        public String getTitle() {
            return title;
        }

        public String getCtime() {
            return ctime;
        }

        public String getCover() {
            return cover;
        }
    }
}
