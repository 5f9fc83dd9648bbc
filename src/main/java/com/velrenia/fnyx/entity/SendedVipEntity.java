/*
 * Holds a page of level records, each with level_name, mobile and ctime strings, plus an int
 * page_count.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class SendedVipEntity {

    private List<ListBean> list;
    /**
     * page_count defaults to 0 when never assigned; it is a separate value from the list and not
     * computed from it.
     */
    private int page_count;

    public List<ListBean> getList() {
        return list;
    }

    public int getPage_count() {
        return page_count;
    }

    public static class ListBean {

        private String level_name;
        private String mobile;
        private String ctime;

        public String getLevel_name() {
            return level_name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCtime() {
            return ctime;
        }
    }
}
