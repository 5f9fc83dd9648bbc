/*
 * Holds a list of levels, each an int id with a level_name, plus an int page_count.
 */
package com.velrenia.fnyx.entity;

import java.util.List;

public class SendVipEntity {

    private List<ListBean> list;
    /**
     * Reads 0 when never assigned, the same as an explicit zero.
     */
    private int page_count;

    public List<ListBean> getList() {
        return list;
    }

    public int getPage_count() {
        return page_count;
    }

    public static class ListBean {

        private int id;
        private String level_name;

        public int getId() {
            return id;
        }

        public String getLevel_name() {
            return level_name;
        }
    }
}
